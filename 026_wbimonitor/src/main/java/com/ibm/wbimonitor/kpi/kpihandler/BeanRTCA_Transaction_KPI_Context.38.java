package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRTCA_Transaction_KPI_Context;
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
 * Gives access to KPI values, targets and range bounds for one context. Each KPI's bean is fetched
 * on its first request and then reused for the life of this instance, so later changes in the KPI
 * store are not seen through it.
 */
public class BeanRTCA_Transaction_KPI_Context extends BaseBeanRTCA_Transaction_KPI_Context implements RTCA_Transaction_KPI_Context {
	private static Logger logger;
	/**
	 * Entry and exit traces pass LOGGER_NAME, with its trailing colon, as the source class. Value
	 * traces pass CLASSNAME instead.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";	private final String CLASSNAME = getClass().getName();

	/**
	 * The reference to KpiAccess API
	 */
	protected KpiAccess kpiAccess = null;
	/*
	 * Initialize loggers
	 */
	   static {
	   		// Message keys for this logger resolve through the runtimeMessages bundle. The name is
	   		// LOGGER_NAME without the trailing colon.
	   		logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	   }
	
	
	/**
	 * The bean corresponding to the KPI
	 * "Ratio Texas Claims"
	 */
	private KpiBean K_Ratio_Texas_ClaimsKpiBean = null;
	/**
	 * Indicates that the KPIBean needs to be
	 * refreshed from the KPI store because
	 * a cached value may be stale.
	 * <p> The initial value of this field
	 * indicates that the <code>KpiBean</code>
	 * should be refreshed when a KPI value
	 * is requested for the first time.
	 * </p>
	 */
	private Boolean K_Ratio_Texas_ClaimsKpiBeanNeedsRefresh = true;
	
	/**
	 * Returns the start value of the Texas "warning" range. The Texas bean is refreshed at most
	 * once per instance, and the range is then found by its full id. A null range list or a
	 * missing range is reported and ends execution with StopFurtherExecutionException. A null
	 * start value is only reported, so null comes back if the handler returns.
	 */
	public XsDecimal getK_Ratio_Texas_Claims_KR_Warning_346_KS_StartValue_173()
			throws OMRuntimeException {	
		String METHOD = "getK_Ratio_Texas_Claims_KR_Warning_346_KS_StartValue_173()";
		/*
		 * Method entry trace
		 * Trace params is false
		 */
		if (logger.isLoggable(WsLevel.FINEST)) {
			/*
			 * Method enry, do not display parameter values.
			 */
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
		}
		// If the KpiBean needs refresh then refresh it.
		if (K_Ratio_Texas_ClaimsKpiBeanNeedsRefresh) {
			// The flag is cleared only after the refresh returns. A refresh that throws leaves it
			// set, and the next call tries again.
			refreshK_Ratio_Texas_Claims();
			// Kpibean has been freshly refreshed.
			// Reset the condition so that the KpiBean does 
			// not get refreshed every time a KPI Value is 
			// requested.
			// The KpiBean will be refreshed if a new
			// BeanRTCA_Transaction_KPI_Context  is created.
			K_Ratio_Texas_ClaimsKpiBeanNeedsRefresh =  false ;
		}
		// This reads the cached bean directly, so it depends on the refresh above having left a
		// non-null bean in place.
		List<KpiRangeBean> kpiRangeBeans = K_Ratio_Texas_ClaimsKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			KpiRangeBean kpiRangeBean = null;
			Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
			while (iter.hasNext()) {
				KpiRangeBean currentKpiRangeBean = iter.next();
				// The id must match exactly, including case. The first matching range wins and any
				// later duplicate is ignored.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Texas_Claims/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
			if (kpiRangeBean != null) {	
				XsDecimal ret = null;
				BigDecimal value = null;
				value = kpiRangeBean.getStartValue();
				if (value != null) {
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER,CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
					}
					// Convert the Bigdecimal value to XSDecimal value
					ret =  new XsDecimal((BigDecimal)value);
				}
				else {
					// Null KPI range value
					KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Ratio_Texas_Claims","Ratio_Texas_Claims");
					// This is the server-common KpiAccessException, not the SPI exception of the
					// same simple name.
					KpiAccessException e = new KpiAccessException("KPI range value was null");
					// If the handler returns instead of throwing, ret stays null and null is
					// returned.
					MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
				}
				/*
				 * Method exit trace
				 */
				if (logger.isLoggable(WsLevel.FINEST)) {
					// ret can be null here, which traces as "Exit:null".
					logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit:"+ret);
				}
				return ret;
			}
			else {
				// A list with no "warning" entry is reported the same way as a null list. Both use
				// "KPI Range Bean was null" and stop execution.
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Ratio_Texas_Claims","Ratio_Texas_Claims");
				KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
				KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
				// A missing range stops execution. Only a null bound on a found range can produce
				// a null return.
				throw new StopFurtherExecutionException(e);				
			}
		}
		else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Ratio_Texas_Claims","Ratio_Texas_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);				
				
		}
	}

	/** 
	 * Get the end value of the KPI range "warning" of KPI "Ratio Texas Claims"
	 */
	public XsDecimal getK_Ratio_Texas_Claims_KR_Warning_346_ES_EndValue_173()
			throws OMRuntimeException {
		// Same lookup as the warning start getter, but reads the end value. Keep the range id and
		// labels in step with that getter.
		String METHOD = "getK_Ratio_Texas_Claims_KR_Warning_346_ES_EndValue_173()";
		/*
		 * Method entry trace
		 * Trace params is false
		 */
		if (logger.isLoggable(WsLevel.FINEST)) {
			/*
			 * Method enry, do not display parameter values.
			 */
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
		}
		// If the KpiBean needs refresh then refresh it.
		if (K_Ratio_Texas_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Ratio_Texas_Claims();
			// Kpibean has been freshly refreshed.
			// Reset the condition so that the KpiBean does 
			// not get refreshed every time a KPI Value is 
			// requested.
			// The KpiBean will be refreshed if a new
			// BeanRTCA_Transaction_KPI_Context  is created.
			K_Ratio_Texas_ClaimsKpiBeanNeedsRefresh =  false ;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Ratio_Texas_ClaimsKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			KpiRangeBean kpiRangeBean = null;
			Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
			while (iter.hasNext()) {
				KpiRangeBean currentKpiRangeBean = iter.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Texas_Claims/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
			if (kpiRangeBean != null) {	
				XsDecimal ret = null;
				BigDecimal value = null;
				value = kpiRangeBean.getEndValue();
				if (value != null) {
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER,CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
					}
					// Convert the Bigdecimal value to XSDecimal value
					ret =  new XsDecimal((BigDecimal)value);
				}
				else {
					// Null KPI range value
					KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Ratio_Texas_Claims","Ratio_Texas_Claims");
					KpiAccessException e = new KpiAccessException("KPI range value was null");
					MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
				}
				/*
				 * Method exit trace
				 */
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit:"+ret);
				}
				return ret;
			}
			else {
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Ratio_Texas_Claims","Ratio_Texas_Claims");
				KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
				KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
				throw new StopFurtherExecutionException(e);				
			}
		}
		else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Ratio_Texas_Claims","Ratio_Texas_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);				
				
		}
	}

	/** 
	 * Get the start value of the KPI range "attention" of KPI "Ratio Texas Claims"
	 */
	public XsDecimal getK_Ratio_Texas_Claims_KR_Attention_348_KS_StartValue_174()
			throws OMRuntimeException {
		// Returns the start value of the Texas "attention" range. The flow matches the warning
		// getters, using the attention id and labels.
		String METHOD = "getK_Ratio_Texas_Claims_KR_Attention_348_KS_StartValue_174()";
		/*
		 * Method entry trace
		 * Trace params is false
		 */
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
		}
		// If the KpiBean needs refresh then refresh it.
		if (K_Ratio_Texas_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Ratio_Texas_Claims();
			K_Ratio_Texas_ClaimsKpiBeanNeedsRefresh =  false ;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Ratio_Texas_ClaimsKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			KpiRangeBean kpiRangeBean = null;
			Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
			while (iter.hasNext()) {
				KpiRangeBean currentKpiRangeBean = iter.next();
				// This id and the "attention" labels in the failure info below must name the same
				// range, or failures are reported against the wrong one.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Texas_Claims/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
			if (kpiRangeBean != null) {	
				XsDecimal ret = null;
				BigDecimal value = null;
				value = kpiRangeBean.getStartValue();
				if (value != null) {
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER,CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
					}
					// Convert the Bigdecimal value to XSDecimal value
					ret =  new XsDecimal((BigDecimal)value);
				}
				else {
					// Null KPI range value
					KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Ratio_Texas_Claims","Ratio_Texas_Claims");
					KpiAccessException e = new KpiAccessException("KPI range value was null");
					MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
				}
				/*
				 * Method exit trace
				 */
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit:"+ret);
				}
				return ret;
			}
			else {
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Ratio_Texas_Claims","Ratio_Texas_Claims");
				KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
				KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
				throw new StopFurtherExecutionException(e);				
			}
		}
		else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Ratio_Texas_Claims","Ratio_Texas_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);				
		}
	}

	/** 
	 * Get the end value of the KPI range "attention" of KPI "Ratio Texas Claims"
	 */
	public XsDecimal getK_Ratio_Texas_Claims_KR_Attention_348_ES_EndValue_174()
			throws OMRuntimeException {
		// Returns the end value of the Texas "attention" range. Null handling matches the start
		// getter.
		String METHOD = "getK_Ratio_Texas_Claims_KR_Attention_348_ES_EndValue_174()";
		/*
		 * Method entry trace
		 * Trace params is false
		 */
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
		}
		// If the KpiBean needs refresh then refresh it.
		if (K_Ratio_Texas_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Ratio_Texas_Claims();
			K_Ratio_Texas_ClaimsKpiBeanNeedsRefresh =  false ;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Ratio_Texas_ClaimsKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			KpiRangeBean kpiRangeBean = null;
			Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
			while (iter.hasNext()) {
				KpiRangeBean currentKpiRangeBean = iter.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Ratio_Texas_Claims/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
			if (kpiRangeBean != null) {	
				XsDecimal ret = null;
				BigDecimal value = null;
				value = kpiRangeBean.getEndValue();
				if (value != null) {
					if (logger.isLoggable(WsLevel.FINER)) {
						logger.logp(WsLevel.FINER,CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
					}
					// Convert the Bigdecimal value to XSDecimal value
					ret =  new XsDecimal((BigDecimal)value);
				}
				else {
					// Null KPI range value
					KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Ratio_Texas_Claims","Ratio_Texas_Claims");
					KpiAccessException e = new KpiAccessException("KPI range value was null");
					MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
				}
				/*
				 * Method exit trace
				 */
				if (logger.isLoggable(WsLevel.FINEST)) {
					logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit:"+ret);
				}
				return ret;
			}
			else {
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Ratio_Texas_Claims","Ratio_Texas_Claims");
				KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
				KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
				throw new StopFurtherExecutionException(e);				
			}
		}
		else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Ratio_Texas_Claims","Ratio_Texas_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(e);				
		}
	}




/**
	 * The bean corresponding to the KPI
	 * "Ratio New York Claims"
	 */
	private KpiBean K_Ratio_New_York_ClaimsKpiBean = null;
	/**
	 * Indicates that the KPIBean needs to be
	 * refreshed from the KPI store because
	 * a cached value may be stale.
	 * <p> The initial value of this field
	 * indicates that the <code>KpiBean</code>
	 * should be refreshed when a KPI value
	 * is requested for the first time.
	 * </p>
	 */
	private Boolean K_Ratio_New_York_ClaimsKpiBeanNeedsRefresh = true;
	
/**
 * Replaces the cached New York bean with the bean returned by refreshKpiValueTargetRanges. The
 * current bean is passed in, which is null on the first call. Store failure and a null result both
 * end in StopFurtherExecutionException, so after a normal return the bean is non-null.
 */
public void refreshK_Ratio_New_York_Claims() throws OMRuntimeException {
	String METHOD = "refreshK_Ratio_New_York_Claims() ";
	/*
	 * Method entry trace
	 * Trace params is false
	 */
	if (logger.isLoggable(WsLevel.FINEST)) {
		/*
		 * Method enry, do not display parameter values.
		 */
		logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
	}
	// The SPI exception is caught by its full name because the simple name KpiAccessException
	// refers to the imported server-common class.
	try {
		// kpiAccess starts as null and must be assigned before the first getter triggers a
		// refresh; otherwise this throws NullPointerException.
		K_Ratio_New_York_ClaimsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Ratio_New_York_ClaimsKpiBean);
	} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Ratio_New_York_Claims","Ratio_New_York_Claims");
		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
		// Throw a StopFurtherExecutionException
		throw new StopFurtherExecutionException(e);		
	}
	// The refreshed bean is checked before the flag is cleared, so callers never read a null bean
	// after a normal return.
	if (K_Ratio_New_York_ClaimsKpiBean != null) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,CLASSNAME, METHOD, "Refreshed KPI Bean=/ProcessClaim/Ratio_New_York_Claims");
		}
	}
	else {
		// The KpiBean received on refresh was null
		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Ratio_New_York_Claims","Ratio_New_York_Claims");
		// A null bean goes to the same refresh-failure handler as an access failure. The
		// exception's message is what tells the two apart.
		KpiAccessException e = new KpiAccessException("KPI Bean was null");
		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
		// Throw a StopFurtherExecutionException
		throw new StopFurtherExecutionException(e);
	}
	/*
	 * Method exit trace
	 */
	if (logger.isLoggable(WsLevel.FINEST)) {
		logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit");
	}
}

/**
 * Returns the current value of the New York KPI. It shares the refresh flag with the target
 * getter, so one refresh serves both. A null value is reported, and null is returned if the
 * handler returns.
 */
public XsDecimal getK_Ratio_New_York_Claims() throws OMRuntimeException {
	
	String METHOD = "getK_Ratio_New_York_Claims()";
	/*
	 * Method entry trace
	 * Trace params is false
	 */
	if (logger.isLoggable(WsLevel.FINEST)) {
		/*
		 * Method enry, do not display parameter values.
		 */
		logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
	}
	// If the KpiBean needs refresh then refresh it.
	if (K_Ratio_New_York_ClaimsKpiBeanNeedsRefresh) {
		// The flag is cleared only once the refresh has returned normally.
		refreshK_Ratio_New_York_Claims();
		// Kpibean has been freshly refreshed.
		// Reset the condition so that the KpiBean does 
		// not get refreshed every time a KPI Value is 
		// requested.
		// The KpiBean will be refreshed if a new BeanRTCA_Transaction_KPI_Context 
		// is created.
		K_Ratio_New_York_ClaimsKpiBeanNeedsRefresh =  false ;
	}
	XsDecimal ret = null;
	BigDecimal value  = null;
	// The bean is non-null here because the refresh throws rather than leaving null. Value and
	// target come from the same snapshot.
	value = K_Ratio_New_York_ClaimsKpiBean.getKpiValue();
	if (value != null) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
		}
		// Convert the Bigdecimal value of getKpiValue() to XSDecimal value
		ret =  new XsDecimal((BigDecimal)value);
	}
	else {
		// Null KPI value
		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Ratio_New_York_Claims","Ratio_New_York_Claims");
		KpiAccessException e = new KpiAccessException("KPI value was null");
		MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
	}
	/*
	 * Method exit trace
	 */
	if (logger.isLoggable(WsLevel.FINEST)) {
		logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit:"+ret);
	}
	return ret;
}

/**
 * Returns the target of the New York KPI, read from the same cached bean as its value. A null
 * target goes to the target-specific handler, and null is returned if the handler returns.
 */
public XsDecimal getK_Ratio_New_York_Claims_Target_84()
		throws OMRuntimeException {
	
	String METHOD = "getK_Ratio_New_York_Claims_Target_84()";
	/*
	 * Method entry trace
	 * Trace params is false
	 */
	if (logger.isLoggable(WsLevel.FINEST)) {
		/*
		 * Method enry, do not display parameter values.
		 */
		logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
	}
	// If the KpiBean needs refresh then refresh it.
	if (K_Ratio_New_York_ClaimsKpiBeanNeedsRefresh) {
		// Whichever of the value and target getters runs first does the refresh, and the other
		// reuses the bean.
		refreshK_Ratio_New_York_Claims();
		// Kpibean has been freshly refreshed.
		// Reset the condition so that the KpiBean does 
		// not get refreshed every time a KPI Value is 
		// requested.
		// The KpiBean will be refreshed if a new BeanRTCA_Transaction_KPI_Context 
		// is created.
		K_Ratio_New_York_ClaimsKpiBeanNeedsRefresh =  false ;
	}
	XsDecimal ret = null;
	BigDecimal value  = null;
	value = K_Ratio_New_York_ClaimsKpiBean.getTarget();
	if (value != null) {
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
		}
		// Convert the Bigdecimal value of getTarget() to XSDecimal value
		ret =  new XsDecimal((BigDecimal)value);
	}
	else {
		// Null KPI target value
		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Ratio_New_York_Claims","Ratio_New_York_Claims");
		KpiAccessException e = new KpiAccessException("KPI target value was null");
		MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(),logger,LOGGER_NAME);
	}
	/*
	 * Method exit trace
	 */
	if (logger.isLoggable(WsLevel.FINEST)) {
		logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit:"+ret);
	}
	return ret;
}

	
}
