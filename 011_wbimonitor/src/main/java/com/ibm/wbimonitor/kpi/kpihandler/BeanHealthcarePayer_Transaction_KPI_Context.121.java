/*
 * Supplies one KPI's current value, its target, and the start and end of two named ranges to model
 * logic, each as an XsDecimal. The getters share one cached KPI bean and one needs-refresh flag.
 * On first use a getter calls the refresh method, which asks the KPI access service for an updated
 * bean and stores it, then clears the flag so later getters reuse that bean. A failed or null
 * refresh, or a missing range bean, is passed to the exception handler and ends in
 * StopFurtherExecutionException. A null numeric value is also reported, but the getter then
 * returns null. Range getters find their range in the bean's range list by a fixed identifier
 * path.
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
 * KPI refresh and value accessors for the Request_ratio_in_AK KPI and its
 * acceptable and warning ranges.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context {

	/**
	 * The refresh method calls through this service without a null check, so it must be assigned
	 * before the first getter or refresh call runs.
	 */
	protected KpiAccess kpiAccess = null;
	/**
	 * Taken from the runtime class, so a subclass instance reports its own name here; it is used
	 * only as the source class of FINER messages.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Used as the source class of entry and exit traces, and handed to the exception handler so
	 * its reports name this context.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
	/**
	 * Static, so every instance shares one logger; the second argument names the resource bundle
	 * used to resolve message keys.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Stays null until the first refresh; its current value is passed back into the service on
	 * each refresh so the service can update it.
	 */
	private KpiBean K_Request_Ratio_In_AKKpiBean = null;
	/**
	 * Starts true so the first getter triggers a refresh; only the getters clear it, and nothing
	 * shown sets it back, so each instance fetches the bean once.
	 */
	private Boolean K_Request_Ratio_In_AKKpiBeanNeedsRefresh = true;
	
	/**
	 * Fetches the latest value, target and ranges into the cached bean; either a service exception
	 * or a null result stops execution, so callers never continue with a missing bean.
	 */
	public void refreshK_Request_Ratio_In_AK() throws OMRuntimeException {
		final String METHOD = "refreshK_Request_Ratio_In_AK() ";

		if ( logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
			// On the first call the argument is null; the returned bean replaces the cached one,
			// so the service decides whether to update in place or build a new one.
			K_Request_Ratio_In_AKKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Request_Ratio_In_AKKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Catches the service-level exception, a different class from the imported
			// KpiAccessException; because the assignment never completed, the field keeps its
			// previous value.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Alaska Requests", "Request_ratio_in_AK");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// A null result is treated like a service failure; otherwise every getter would fail later
		// when it dereferences the bean.
		if ( K_Request_Ratio_In_AKKpiBean == null ) {
			KPIExecutionInformation execInfo  = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Alaska Requests", "Request_ratio_in_AK");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if ( logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Request_ratio_in_AK");
		}

		if ( logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

	}

	/**
	 * Returns the KPI's current value, refreshing the shared bean first if no getter has yet done
	 * so.
	 */
	public XsDecimal getK_Request_Ratio_In_AK() throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_AK()";

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// If the refresh throws, the flag is never cleared, so the next getter call on this
		// instance tries the refresh again.
		if (K_Request_Ratio_In_AKKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_AK();
			
			K_Request_Ratio_In_AKKpiBeanNeedsRefresh = false;
		}
		
		//Set the return object to be null
		XsDecimal ret = null;
		BigDecimal value = null;

		//Get the value out of the KPI bean
		value = K_Request_Ratio_In_AKKpiBean.getKpiValue();

		// Unlike a missing bean or range, a null value does not throw here: the handler is told,
		// ret stays null, and if the handler returns, null is returned.
		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
			}
			ret = new XsDecimal(value );
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Alaska Requests", "Request_ratio_in_AK");
			KpiAccessException e = new KpiAccessException("KPI value was null");	
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}

		return ret;
	}


	/**
	 * Same lazy-refresh pattern as the value getter, but it reads the bean's target and reports a
	 * null target through the target-specific handler.
	 */
	public XsDecimal getK_Request_Ratio_In_AK_Target_186() throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_AK_Target_186()";

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if (K_Request_Ratio_In_AKKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_AK();
			
			K_Request_Ratio_In_AKKpiBeanNeedsRefresh = false;
		}


		//Set the return object to be null
		XsDecimal ret = null;
		BigDecimal value = null;

		//Get the value out of the KPI bean
		value = K_Request_Ratio_In_AKKpiBean.getTarget();

		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
			}
			ret = new XsDecimal(value );
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Alaska Requests", "Request_ratio_in_AK");
			KpiAccessException e = new KpiAccessException("KPI target value was null");	
			MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}

		return ret;
	}


	/**
	 * Returns the start of the acceptable range; the range is located by its full identifier path
	 * within the refreshed bean's range list.
	 */
	public XsDecimal getK_Request_Ratio_In_AK_KR_Acceptable_1104_KS_StartValue_552() throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_AK_KR_Acceptable_1104_KS_StartValue_552()";

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Request_Ratio_In_AKKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_AK();
			
			K_Request_Ratio_In_AKKpiBeanNeedsRefresh = false;
		}

		
		//Get the Range bean
		KpiRangeBean kpiRangeBean = null;
		// Linear search that stops at the first bean whose id matches exactly; a later duplicate
		// id is ignored. For a list holding warning then acceptable, this loop skips the first
		// entry and takes the second.
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_AKKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			KpiRangeBean currentKpiRangeBean;
			for ( Iterator iter=kpiRangeBeans.iterator(); iter.hasNext(); ) {
				currentKpiRangeBean = (KpiRangeBean)iter.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_AK/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// Reached when the list is null, is empty, or has no matching id; each of these cases
		// always ends by throwing after the handler records it.
		if ( kpiRangeBean == null ) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Alaska Requests", "Request_ratio_in_AK");
			// The range execution info carries the range's two labels alongside the KPI-level
			// info, so the handler can name both the KPI and the missing range.
			KPIRangeExecutionInformation execInfo =           new KPIRangeExecutionInformation(kpiExecInfo                   , "accpetable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		//Set the return object to be null
		XsDecimal ret = null;
		BigDecimal value = null;

		//Get the value out of the KPI bean
		value = kpiRangeBean.getStartValue();

		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
			}
			ret = new XsDecimal(value );
		} else {
			// A range without a start value is reported, not thrown, so the caller may receive
			// null and must be ready for it.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Alaska Requests", "Request_ratio_in_AK");
			KpiAccessException e = new KpiAccessException("KPI range value was null");	
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}

		return ret;
	}


	/**
	 * Returns the end of the acceptable range; the lookup is repeated rather than shared with the
	 * start getter, so each call scans the list again.
	 */
	public XsDecimal getK_Request_Ratio_In_AK_KR_Acceptable_1104_ES_EndValue_552() throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_AK_KR_Acceptable_1104_ES_EndValue_552()";

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Request_Ratio_In_AKKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_AK();
			
			K_Request_Ratio_In_AKKpiBeanNeedsRefresh = false;
		}

		
		//Get the Range bean
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_AKKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			KpiRangeBean currentKpiRangeBean;
			for ( Iterator iter=kpiRangeBeans.iterator(); iter.hasNext(); ) {
				currentKpiRangeBean = (KpiRangeBean)iter.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_AK/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if ( kpiRangeBean == null ) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Alaska Requests", "Request_ratio_in_AK");
			KPIRangeExecutionInformation execInfo =           new KPIRangeExecutionInformation(kpiExecInfo                   , "accpetable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		//Set the return object to be null
		XsDecimal ret = null;
		BigDecimal value = null;

		//Get the value out of the KPI bean
		value = kpiRangeBean.getEndValue();

		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
			}
			ret = new XsDecimal(value );
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Alaska Requests", "Request_ratio_in_AK");
			KpiAccessException e = new KpiAccessException("KPI range value was null");	
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}

		return ret;
	}


	/**
	 * Returns the start of the warning range, using the same lookup and failure handling as the
	 * acceptable-range getters but with the warning path.
	 */
	public XsDecimal getK_Request_Ratio_In_AK_KR_Warning_1106_KS_StartValue_553() throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_AK_KR_Warning_1106_KS_StartValue_553()";

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Request_Ratio_In_AKKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_AK();
			
			K_Request_Ratio_In_AKKpiBeanNeedsRefresh = false;
		}

		
		//Get the Range bean
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_AKKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			KpiRangeBean currentKpiRangeBean;
			for ( Iterator iter=kpiRangeBeans.iterator(); iter.hasNext(); ) {
				currentKpiRangeBean = (KpiRangeBean)iter.next();
				// Only this exact path matches; equals is case-sensitive, so an id that differs in
				// case alone is not found and leads to the range failure path.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_AK/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if ( kpiRangeBean == null ) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Alaska Requests", "Request_ratio_in_AK");
			// Both labels are the same for this range; they are passed on only to identify the
			// range in the handler's report.
			KPIRangeExecutionInformation execInfo =           new KPIRangeExecutionInformation(kpiExecInfo                   , "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		//Set the return object to be null
		XsDecimal ret = null;
		BigDecimal value = null;

		//Get the value out of the KPI bean
		value = kpiRangeBean.getStartValue();

		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
			}
			ret = new XsDecimal(value );
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Alaska Requests", "Request_ratio_in_AK");
			KpiAccessException e = new KpiAccessException("KPI range value was null");	
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}

		return ret;
	}


	/**
	 * Returns the end of the warning range; a null end value is reported and then returned as
	 * null, as in the other range getters.
	 */
	public XsDecimal getK_Request_Ratio_In_AK_KR_Warning_1106_ES_EndValue_553() throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_AK_KR_Warning_1106_ES_EndValue_553()";

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Request_Ratio_In_AKKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_AK();
			
			K_Request_Ratio_In_AKKpiBeanNeedsRefresh = false;
		}

		
		//Get the Range bean
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_AKKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			KpiRangeBean currentKpiRangeBean;
			for ( Iterator iter=kpiRangeBeans.iterator(); iter.hasNext(); ) {
				currentKpiRangeBean = (KpiRangeBean)iter.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_AK/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if ( kpiRangeBean == null ) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Alaska Requests", "Request_ratio_in_AK");
			KPIRangeExecutionInformation execInfo =           new KPIRangeExecutionInformation(kpiExecInfo                   , "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		//Set the return object to be null
		XsDecimal ret = null;
		BigDecimal value = null;

		//Get the value out of the KPI bean
		value = kpiRangeBean.getEndValue();

		if (value != null) {
			if(logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
			}
			ret = new XsDecimal(value );
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Alaska Requests", "Request_ratio_in_AK");
			KpiAccessException e = new KpiAccessException("KPI range value was null");	
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}

		return ret;
	}

}
