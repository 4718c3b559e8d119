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
 * This class provides a generic model context interface for use in KPI handler development.
 */

public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context {
	private final String CLASSNAME                 = getClass().getName();
	private String LOGGER_NAME    = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
	/**
	 * The logger is static, so all instances share it. Its messages are resolved against the
	 * runtimeMessages resource bundle.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/** KpiAccess interface. */
	protected KpiAccess kpiAccess = null;
	
	/* Internal data structures for KPI beans */
	/** KpiBean and flags */
	private KpiBean   K_Request_Ratio_In_VTKpiBean = null;
	// Indicators of whether the corresponding bean needs to be refreshed prior to it's fields being accessed.
	// Initially true (since nothing has been retrieved from those KPI beans).
	private Boolean   K_Request_Ratio_In_VTKpiBeanNeedsRefresh = true;
	
	/* KPI beans */
	public void refreshK_Request_Ratio_In_VT() throws OMRuntimeException {
		final String METHOD = "refreshK_Request_Ratio_In_VT() ";
		// The isLoggable guards avoid building trace strings when tracing is off.
		if (logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		try {
			// The current bean is passed in, and it is null on the first call. The field keeps
			// whatever comes back, so it always holds the latest result from the access layer.
			K_Request_Ratio_In_VTKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Request_Ratio_In_VTKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Construct useful exception context to help to locate the reported error.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Vermont Requests", "Request_ratio_in_VT");

			// Handle the error as a non-modelled exception
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Evaluation stops here, after the handler has reported the failure. The needs-refresh
			// flag is still true at this point.
			throw new StopFurtherExecutionException(e);
		}
		
		// Let's make sure that we got a KPI bean (if not, handle as a non-modelled error)
		if (K_Request_Ratio_In_VTKpiBean == null) {
			// Construct useful exception context to help to locate the reported error.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Vermont Requests", "Request_ratio_in_VT");
			
			// Since we didn't find a KPI bean, we'll generate a generic access failure error
			KpiAccessException e = new KpiAccessException("KPI Bean was null"); 
			// A null result is reported the same way as an access failure. So after a refresh that
			// returns normally, no getter ever dereferences a null bean.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Entry and exit traces name LOGGER_NAME as the source class, while this detail line names
		// CLASSNAME, the runtime class name.
		if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Request_ratio_in_VT");
		if (logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}
	/**
	 * Returns the current KPI value as an XsDecimal. kpiAccess must be assigned before the first
	 * call, since the refresh dereferences it.
	 */
	public XsDecimal getK_Request_Ratio_In_VT() throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_VT()";
		if (logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
		// All getters share this one bean and flag. Whichever getter runs first on this context
		// refreshes the bean for all of them. Every later getter reads that same snapshot, so the
		// value, the target and the range bounds stay consistent with each other.
		if (K_Request_Ratio_In_VTKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_VT();
			// The flag is cleared only after refreshK_Request_Ratio_In_VT() returns normally. On
			// any failure that method throws, so the flag stays true and the next getter call
			// retries the refresh.
			K_Request_Ratio_In_VTKpiBeanNeedsRefresh = false;
		}
		
   	    XsDecimal ret = null;	// The value to return;
   	    BigDecimal value = null;
		// Get the value for the field.
		value = K_Request_Ratio_In_VTKpiBean.getKpiValue();
		if (null != value) {
			if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			// Add to the model as an XS type.
			ret = new XsDecimal(value);
		} else {
			// Construct useful exception context to help to locate the reported error.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Vermont Requests", "Request_ratio_in_VT");
			
			// Handle the error as a non-modelled exception
			KpiAccessException e = new KpiAccessException("KPI value was null"); 
			// A missing bean or range is followed by a throw, but a null value is not. If the
			// handler returns, this method returns null, so callers must accept null.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ret);
		return ret;
	}


	/**
	 * Returns the KPI target from the same bean snapshot as getK_Request_Ratio_In_VT(). A null
	 * target is handled like a null value: it is reported, and the method returns null.
	 */
	public XsDecimal getK_Request_Ratio_In_VT_Target_193() throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_VT_Target_193()";
		if (logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
		if (K_Request_Ratio_In_VTKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_VT();
			K_Request_Ratio_In_VTKpiBeanNeedsRefresh = false;
		}
		
   	    XsDecimal ret = null;	// The value to return;
   	    BigDecimal value = null;
		// Get the value of the target for the field.
		value = K_Request_Ratio_In_VTKpiBean.getTarget();
		if (null != value) {
			if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			// Add to the model as an XS type.
			ret = new XsDecimal(value);
		} else {
			// Construct useful exception context to help to locate the reported error.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Vermont Requests", "Request_ratio_in_VT");
			
			// Handle the error as a non-modelled exception
			KpiAccessException e = new KpiAccessException("KPI target value was null"); 
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ret);
		return ret;
	}


	/**
	 * Returns the start value of the "acceptable" range. The range is looked up again on every
	 * call, not cached. Only the KPI bean itself is refreshed once.
	 */
	public XsDecimal getK_Request_Ratio_In_VT_KR_Acceptable_1144_KS_StartValue_572() throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_VT_KR_Acceptable_1144_KS_StartValue_572()";
		if (logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
		if (K_Request_Ratio_In_VTKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_VT();
			K_Request_Ratio_In_VTKpiBeanNeedsRefresh = false;
		}
		
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans =  K_Request_Ratio_In_VTKpiBean.getKpiRangeBeans();

		// A null range list is handled like a list with no match. It ends in the range-bean
		// failure below.
		if (null != kpiRangeBeans) {
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// This is an exact, case-sensitive match on the full range id. If several beans
				// share the id, the first one in list order wins. Every range bean must have a
				// non-null id, because equals is called on it.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_VT/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// Check to see that we found a range bean
		if (null == kpiRangeBean) {
			// Construct useful exception context to help to locate the reported error.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Vermont Requests", "Request_ratio_in_VT");
			// The range label "acceptable" is passed both as the id and as the name of the error
			// context.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable","acceptable");
			
			// We didn't find a KPI range bean, so we'll generate a generic access failure error
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); 
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// A missing range stops evaluation here. A null start value further down only makes
			// this method return null.
			throw new StopFurtherExecutionException(e);
		}
   	    XsDecimal ret = null;	// The value to return;
   	    BigDecimal value = null;
		// Get the value of the start value for the field.
		value = kpiRangeBean.getStartValue();
		if (null != value) {
			if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			// Add to the model as an XS type.
			ret = new XsDecimal(value);
		} else {
			// Construct useful exception context to help to locate the reported error.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Vermont Requests", "Request_ratio_in_VT");
			
			// Handle the error as a non-modelled exception
			KpiAccessException e = new KpiAccessException("KPI range value was null"); 
			// This report carries only the KPI-level context, not the range context built for the
			// missing-bean case.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ret);
		return ret;
	}


	/**
	 * Returns the end value of the "acceptable" range. The lookup and the failure handling are the
	 * same as for its start value.
	 */
	public XsDecimal getK_Request_Ratio_In_VT_KR_Acceptable_1144_ES_EndValue_572() throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_VT_KR_Acceptable_1144_ES_EndValue_572()";
		if (logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
		if (K_Request_Ratio_In_VTKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_VT();
			K_Request_Ratio_In_VTKpiBeanNeedsRefresh = false;
		}
		
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans =  K_Request_Ratio_In_VTKpiBean.getKpiRangeBeans();

		if (null != kpiRangeBeans) {
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_VT/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// Check to see that we found a range bean
		if (null == kpiRangeBean) {
			// Construct useful exception context to help to locate the reported error.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Vermont Requests", "Request_ratio_in_VT");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable","acceptable");
			
			// We didn't find a KPI range bean, so we'll generate a generic access failure error
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); 
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
   	    XsDecimal ret = null;	// The value to return;
   	    BigDecimal value = null;
		// Get the value of the end value for the field.
		value = kpiRangeBean.getEndValue();
		if (null != value) {
			if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			// Add to the model as an XS type.
			ret = new XsDecimal(value);
		} else {
			// Construct useful exception context to help to locate the reported error.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Vermont Requests", "Request_ratio_in_VT");
			
			// Handle the error as a non-modelled exception
			KpiAccessException e = new KpiAccessException("KPI range value was null"); 
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ret);
		return ret;
	}


	/**
	 * Returns the start value of the "warning" range. A missing range throws, while a null start
	 * value returns null.
	 */
	public XsDecimal getK_Request_Ratio_In_VT_KR_Warning_1146_KS_StartValue_573() throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_VT_KR_Warning_1146_KS_StartValue_573()";
		if (logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
		if (K_Request_Ratio_In_VTKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_VT();
			K_Request_Ratio_In_VTKpiBeanNeedsRefresh = false;
		}
		
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans =  K_Request_Ratio_In_VTKpiBean.getKpiRangeBeans();

		if (null != kpiRangeBeans) {
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_VT/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// Check to see that we found a range bean
		if (null == kpiRangeBean) {
			// Construct useful exception context to help to locate the reported error.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Vermont Requests", "Request_ratio_in_VT");
			// The range label "warning" is passed both as the id and as the name of the error
			// context.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning","warning");
			
			// We didn't find a KPI range bean, so we'll generate a generic access failure error
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); 
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
   	    XsDecimal ret = null;	// The value to return;
   	    BigDecimal value = null;
		// Get the value of the start value for the field.
		value = kpiRangeBean.getStartValue();
		if (null != value) {
			if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			// Add to the model as an XS type.
			ret = new XsDecimal(value);
		} else {
			// Construct useful exception context to help to locate the reported error.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Vermont Requests", "Request_ratio_in_VT");
			
			// Handle the error as a non-modelled exception
			KpiAccessException e = new KpiAccessException("KPI range value was null"); 
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ret);
		return ret;
	}


	/**
	 * Returns the end value of the "warning" range. The lookup and the failure handling are the
	 * same as for its start value.
	 */
	public XsDecimal getK_Request_Ratio_In_VT_KR_Warning_1146_ES_EndValue_573() throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_VT_KR_Warning_1146_ES_EndValue_573()";
		if (logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
		if (K_Request_Ratio_In_VTKpiBeanNeedsRefresh) {
			refreshK_Request_Ratio_In_VT();
			K_Request_Ratio_In_VTKpiBeanNeedsRefresh = false;
		}
		
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans =  K_Request_Ratio_In_VTKpiBean.getKpiRangeBeans();

		if (null != kpiRangeBeans) {
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_VT/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// Check to see that we found a range bean
		if (null == kpiRangeBean) {
			// Construct useful exception context to help to locate the reported error.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Vermont Requests", "Request_ratio_in_VT");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning","warning");
			
			// We didn't find a KPI range bean, so we'll generate a generic access failure error
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); 
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
   	    XsDecimal ret = null;	// The value to return;
   	    BigDecimal value = null;
		// Get the value of the end value for the field.
		value = kpiRangeBean.getEndValue();
		if (null != value) {
			if (logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			// Add to the model as an XS type.
			ret = new XsDecimal(value);
		} else {
			// Construct useful exception context to help to locate the reported error.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Vermont Requests", "Request_ratio_in_VT");
			
			// Handle the error as a non-modelled exception
			KpiAccessException e = new KpiAccessException("KPI range value was null"); 
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit:"+ret);
		return ret;
	}


}
