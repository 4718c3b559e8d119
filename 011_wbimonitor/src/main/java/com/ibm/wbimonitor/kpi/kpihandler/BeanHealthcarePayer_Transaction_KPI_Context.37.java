/*
 * Serves one KPI context. It gives the range bounds of the Request_ratio_in_LA KPI and the current
 * value of the Request_ratio_in_ME KPI to callers as XsDecimal. Each KPI has a cached KpiBean and
 * a NeedsRefresh flag. The first getter call on an instance refreshes that bean, and later calls
 * reuse the cached copy. A missing bean or range is reported to MCExceptionHandler and then ends
 * execution with StopFurtherExecutionException. A null value is reported to the handler, and the
 * getter returns null if the handler returns normally.
 */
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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * The interface supplies the getter signatures and the base class supplies the config, the current
 * event and the execution information used in error reports. All shared state lives in the
 * per-instance fields below, so one instance should serve one evaluation.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends
		BaseBeanHealthcarePayer_Transaction_KPI_Context 
		implements HealthcarePayer_Transaction_KPI_Context
{
    /**
     * This is the runtime class name, so a subclass logs under its own name. It is used only as
     * the source class of the FINER value messages.
     */
    private final String CLASSNAME = this.getClass().getName();
    /**
     * This is used as the source class of the entry and exit traces and is passed to every
     * MCExceptionHandler call. It is an instance field, so it is not shared across instances.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
	/**
	 * The second argument is the resource bundle name, so the logger can resolve message keys from
	 * the runtime messages bundle.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
 	/**
 	 * refreshK_Request_Ratio_In_ME calls this directly, so it must be set before any ME getter
 	 * runs, or a NullPointerException escapes instead of the handled failure path.
 	 */
 	protected KpiAccess kpiAccess = null;
	/**
	 * This caches the LA KPI, and the LA range getters read its range list. It must be non-null
	 * once the LA refresh has run, because the getters dereference it without a check.
	 */
	private KpiBean K_Request_Ratio_In_LAKpiBean=null;
	/**
	 * While true, the next LA getter refreshes first. It is cleared only after the refresh
	 * returns, so a refresh that throws leaves it true and the next call retries.
	 */
	private Boolean K_Request_Ratio_In_LAKpiBeanNeedsRefresh = true;
	/**
	 * This caches the ME KPI. refreshK_Request_Ratio_In_ME replaces it with whatever kpiAccess
	 * returns, and the refresh also passes the current bean in, so null is passed on the first
	 * call.
	 */
	private KpiBean K_Request_Ratio_In_MEKpiBean=null;
	private Boolean K_Request_Ratio_In_MEKpiBeanNeedsRefresh = true;

	/**
	 * Returns the end value of the "acceptable" range of the LA KPI. The steps are: refresh once,
	 * scan the range list for the matching id, then wrap getEndValue in XsDecimal.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Request_Ratio_In_LA_KR_Acceptable_726_ES_EndValue_363 () throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{ 
	    final String METHOD = "getK_Request_Ratio_In_LA_KR_Acceptable_726_ES_EndValue_363()";
	    if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Check if the KPI bean needs a refresh
		if (K_Request_Ratio_In_LAKpiBeanNeedsRefresh) {
			// Update kpi values
		   	refreshK_Request_Ratio_In_LA();
			// Cleared after the refresh so that later getters on this instance share the same
			// snapshot of the bean instead of querying again.
			K_Request_Ratio_In_LAKpiBeanNeedsRefresh = false;
		}

		// Grab the Bean for the specific range
		KpiRangeBean kpiRangeBean = null;
		
		// A null list is treated like a list with no match, and it leads to the missing-range
		// failure below.
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_LAKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The id must match exactly, including case and path. The first match wins, so
				// duplicate ids after it are ignored.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_LA/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		// No bean had the id. The failure is reported, and then the method throws, so the code
		// below can assume kpiRangeBean is non-null.
		if ( kpiRangeBean == null ) {
			
			// This identifies the KPI by its display name and id for the report, and it is wrapped
			// below with the range name.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Louisiana Requests",
					"Request_ratio_in_LA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo,
					"acceptable",
					"acceptable"
					);
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			// The handler gets the config, the current event, the logger and LOGGER_NAME. The
			// throw follows unconditionally, so this path never returns a value.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
					// This wraps the same exception that was passed to the handler.
					throw new StopFurtherExecutionException(e);
		}

		// This stays null if the range has no end value.
		XsDecimal ret = null;

		BigDecimal value = null;
		// This reads only the end bound. The start bound of this range is not exposed by this
		// class.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			// This wraps the BigDecimal without changing it. For example, an end value of 0.75 is
			// returned as XsDecimal 0.75.
			ret = new XsDecimal(value);
		} else {
			// A missing bound is reported with KPI-level information only, without a range entry,
			// and unlike a missing range it does not throw here.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Louisiana Requests", 
					"Request_ratio_in_LA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// If this handler returns, execution continues and the method returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
		}
		// The exit trace logs the result, so a null bound shows as "Exit:null".
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret );
		}
		// This is either the wrapped bound or null after a reported null value.
		return ret;
	}


	/**
	 * Returns the start value of the "warning" range of the LA KPI. It uses the same refresh,
	 * lookup and failure steps as the acceptable getter.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Request_Ratio_In_LA_KR_Warning_728_KS_StartValue_364 () throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{ 
	    final String METHOD = "getK_Request_Ratio_In_LA_KR_Warning_728_KS_StartValue_364()";
	    if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Check if the KPI bean needs a refresh
		if (K_Request_Ratio_In_LAKpiBeanNeedsRefresh) {
			// Update kpi values
		   	refreshK_Request_Ratio_In_LA();
			K_Request_Ratio_In_LAKpiBeanNeedsRefresh = false;
		}

		// Grab the Bean for the specific range
		KpiRangeBean kpiRangeBean = null;
		
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_LAKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The warning range is shared by this getter and the EndValue_364 getter. With
				// bounds 0.5 to 0.75, this getter returns 0.5 and the other returns 0.75.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_LA/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if ( kpiRangeBean == null ) {
			
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Louisiana Requests",
					"Request_ratio_in_LA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo,
					"warning",
					"warning"
					);
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
					throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;

		BigDecimal value = null;
		// This reads the start bound. A null start bound takes the reported-null path and yields
		// null.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Louisiana Requests", 
					"Request_ratio_in_LA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret );
		}
		return ret;
	}


	/**
	 * Returns the end value of the "warning" range. It pairs with the StartValue_364 getter on the
	 * same range bean.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Request_Ratio_In_LA_KR_Warning_728_ES_EndValue_364 () throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{ 
	    final String METHOD = "getK_Request_Ratio_In_LA_KR_Warning_728_ES_EndValue_364()";
	    if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Check if the KPI bean needs a refresh
		if (K_Request_Ratio_In_LAKpiBeanNeedsRefresh) {
			// Update kpi values
		   	refreshK_Request_Ratio_In_LA();
			K_Request_Ratio_In_LAKpiBeanNeedsRefresh = false;
		}

		// Grab the Bean for the specific range
		KpiRangeBean kpiRangeBean = null;
		
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_LAKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// This is the same id as the warning start getter, so both read one bean from one
				// refreshed snapshot.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_LA/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if ( kpiRangeBean == null ) {
			
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Louisiana Requests",
					"Request_ratio_in_LA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo,
					"warning",
					"warning"
					);
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
					throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;

		BigDecimal value = null;
		// This reads the end bound of the warning range.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Louisiana Requests", 
					"Request_ratio_in_LA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret );
		}
		return ret;
	}


	/**
	 * Returns the start value of the "attention" range of the LA KPI.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Request_Ratio_In_LA_KR_Attention_730_KS_StartValue_365 () throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{ 
	    final String METHOD = "getK_Request_Ratio_In_LA_KR_Attention_730_KS_StartValue_365()";
	    if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Check if the KPI bean needs a refresh
		if (K_Request_Ratio_In_LAKpiBeanNeedsRefresh) {
			// Update kpi values
		   	refreshK_Request_Ratio_In_LA();
			K_Request_Ratio_In_LAKpiBeanNeedsRefresh = false;
		}

		// Grab the Bean for the specific range
		KpiRangeBean kpiRangeBean = null;
		
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_LAKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Both attention getters look up this id. If it is absent, both fail with the
				// range name "attention".
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_LA/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if ( kpiRangeBean == null ) {
			
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Louisiana Requests",
					"Request_ratio_in_LA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo,
					"attention",
					"attention"
					);
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
					throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;

		BigDecimal value = null;
		// This reads the start bound of the attention range.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Louisiana Requests", 
					"Request_ratio_in_LA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret );
		}
		return ret;
	}


	/**
	 * Returns the end value of the "attention" range of the LA KPI.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Request_Ratio_In_LA_KR_Attention_730_ES_EndValue_365 () throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{ 
	    final String METHOD = "getK_Request_Ratio_In_LA_KR_Attention_730_ES_EndValue_365()";
	    if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Check if the KPI bean needs a refresh
		if (K_Request_Ratio_In_LAKpiBeanNeedsRefresh) {
			// Update kpi values
		   	refreshK_Request_Ratio_In_LA();
			K_Request_Ratio_In_LAKpiBeanNeedsRefresh = false;
		}

		// Grab the Bean for the specific range
		KpiRangeBean kpiRangeBean = null;
		
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_LAKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// This is the same id as the attention start getter.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_LA/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if ( kpiRangeBean == null ) {
			
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Louisiana Requests",
					"Request_ratio_in_LA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo,
					"attention",
					"attention"
					);
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
					throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;

		BigDecimal value = null;
		// This reads the end bound of the attention range.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Louisiana Requests", 
					"Request_ratio_in_LA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret );
		}
		return ret;
	}


	/**
	 * Fetches fresh value and target-range data for the ME KPI through kpiAccess and stores the
	 * result in the cached field. It either leaves a non-null bean or throws
	 * StopFurtherExecutionException after reporting.
	 */
	public void refreshK_Request_Ratio_In_ME()
		throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{
	    final String METHOD = "refreshK_Request_Ratio_In_ME() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Ask the kpi access to update the KPI
		try {
			// The current bean is passed in and the returned bean replaces it. The field is
			// overwritten only if the call returns.
			K_Request_Ratio_In_MEKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Request_Ratio_In_MEKpiBean);
		} catch ( com.ibm.wbimonitor.kpi.spi.KpiAccessException e ) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Maine Requests", 
					"Request_ratio_in_ME");
			// This reports the library's KpiAccessException, which differs from the server
			// exception of the same simple name used below.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
			// Throwing here skips the flag reset in getK_Request_Ratio_In_ME, so a later call will
			// try the refresh again.
			throw new StopFurtherExecutionException(e);
		}
		
		// A refresh can succeed yet return null. That case is treated as a failure, so the getter
		// can dereference the bean safely.
		if (K_Request_Ratio_In_MEKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Maine Requests", 
					"Request_ratio_in_ME");
			// This creates the server exception type, because no library exception exists in this
			// case.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
																   		  e,
																   		  execInfo,
																   		  null,
																   		  getCurrentEvent(),
																   		  logger,
																   		  LOGGER_NAME);
			// After this point the field is guaranteed non-null.
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			// The FINER trace names the KPI by its model path, not by the bean's contents.
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean="+"/HealthcarePayer/Request_ratio_in_ME");
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Returns the current ME KPI value. It refreshes the bean on the first call, then wraps
	 * getKpiValue in XsDecimal. A null value is reported, and the method returns null if the
	 * handler returns.
	 */
	public XsDecimal  getK_Request_Ratio_In_ME () throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{ 
	    final String METHOD = "getK_Request_Ratio_In_ME()";
	    if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Check if the KPI bean needs a refresh
		if (K_Request_Ratio_In_MEKpiBeanNeedsRefresh) {
			// Update kpi values
		   	refreshK_Request_Ratio_In_ME();
			// This is reached only when the refresh returned a non-null bean.
			K_Request_Ratio_In_MEKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;

		BigDecimal value = null;
		// This reads the KPI value itself, not a range bound. For example, a value of 1.2 is
		// returned as XsDecimal 1.2.
		value = K_Request_Ratio_In_MEKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(),
					"Maine Requests", 
					"Request_ratio_in_ME");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// This handler is for a null KPI value, as opposed to a null range value. The call is
			// not followed by a throw.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),
					e,
					execInfo,
					null,
					getCurrentEvent(),
					logger,
					LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret );
		}
		// This is null only when the value was null and the handler returned.
		return ret;
	}



}
