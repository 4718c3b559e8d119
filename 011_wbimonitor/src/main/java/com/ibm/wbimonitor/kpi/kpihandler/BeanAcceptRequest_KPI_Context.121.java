/*
 * Reads target-range boundaries for one KPI and refreshes another KPI's bean, reporting failures
 * through MCExceptionHandler. Each of the five getters lazily refreshes the MI KPI bean, scans its
 * range beans for a fixed range id, and wraps the chosen start or end value in an XsDecimal. The
 * MI bean and its refresh flag are instance state shared by the getters, so after one successful
 * refresh the later getters reuse the same bean. A missing range stops execution with
 * StopFurtherExecutionException, while a null boundary is reported and yields null. The MN refresh
 * method replaces its bean with whatever KpiAccess returns and stops execution on an access error
 * or a null result.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Gives access to the KPI values and KPI target range values of the
 * AcceptRequest KPI context.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context
        implements AcceptRequest_KPI_Context {
	/**
	 * Class name
	 */
	private final String CLASSNAME = getClass().getName();
	
	/**
	 * Logger name
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	
	/**
	 * Logger
	 */
	private static Logger logger = Logger
	    .getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
               "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * KpiAccess
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * K_Total_No_Of_Inactive_Patient_In_MI KPI bean
	 */
	private KpiBean K_Total_No_Of_Inactive_Patient_In_MIKpiBean = null;

	/**
	 * Attribute used to know if KPI bean must be refreshed or if it has already been done.
	 * When user asks for K_Total_No_Of_Inactive_Patient_In_MI attribute for obtaining KPI Target
	 * Range value, KPI bean must be refreshed
	 */
	private Boolean K_Total_No_Of_Inactive_Patient_In_MIKpiBeanNeedsRefresh = true;
	
	/**
	 * K_Total_No_Of_Inactive_Patient_In_MN KPI bean
	 */
	private KpiBean K_Total_No_Of_Inactive_Patient_In_MNKpiBean = null;

	/**
	 * Get the acceptable KPI Target Range of K_Total_No_Of_Inactive_Patient_In_MI
	 * from the KPI bean.
	 * <p>
	 * @return End value for the acceptable KPI Target Range.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MI_KR_Acceptable_438_ES_EndValue_219() throws OMRuntimeException {

		/* gets the method name */
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_MI_KR_Acceptable_438_ES_EndValue_219()";

		// Entry trace goes to the FINEST level with LOGGER_NAME as source class, while the value
		// trace below uses CLASSNAME; the isLoggable guard skips building messages when tracing is
		// off.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// The flag starts true and is shared by all five getters, so whichever of them runs first
		// refreshes the MI bean and later calls reuse it.
		if (K_Total_No_Of_Inactive_Patient_In_MIKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_MI();
			// Cleared only after the refresh returns; if the refresh throws, the flag stays true
			// and the next getter call tries again.
			K_Total_No_Of_Inactive_Patient_In_MIKpiBeanNeedsRefresh=false;
		}
		// The bean must be non-null here; the range list itself may be null, which is treated like
		// a list without the wanted range.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_MIKpiBean.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			// Linear scan where the first bean whose id matches wins and any later duplicate is
			// ignored; for ids ending in warning, acceptable, acceptable, the second element is
			// chosen.
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_MI/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		} 
		// Reached with null for a null list, an empty list or no matching id; all three cases are
		// reported the same way.
		if (kpiRangeBean == null) 
		{	
		   // Context for the handler: the KPI's display name and id, nested inside the context
		   // definition's execution information.
		   com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation kpiExecInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in MI", "Total_No._of_Inactive_Patient_in_MI");
		   com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
		   KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		   // The handler gets the config, the current event and this class's logger; the explicit
		   // throw below makes execution stop even if the handler returns.
		   MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);		  	   
		   // Wraps the same KpiAccessException that was reported, so the caller sees the cause
		   // that was logged.
		   throw new StopFurtherExecutionException(e);
		}

		/* initialize return value */
		XsDecimal ret = null;
		BigDecimal value = null;

		// The acceptable range supplies only its end value in this getter.
		value = kpiRangeBean.getEndValue();
		// A matching range with no end value is not fatal in this method.
		if(value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);

			// Wraps the BigDecimal from the range bean in the XsDecimal type the interface
			// returns.
			ret = new XsDecimal(value);
		} else {
		   // Unlike the missing-range path, only KPI-level execution information is built here,
		   // with no range-level wrapper.
		   com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in MI", "Total_No._of_Inactive_Patient_in_MI");
		   KpiAccessException e = new KpiAccessException("KPI range value was null");
		   // No throw follows: if the handler returns normally, ret stays null and the method
		   // returns null to the caller.
		   MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		// The exit trace prints the result, which reads "Exit:null" on the null-value path.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}
	
	
	/**
	 * Get the warning KPI Target Range of K_Total_No_Of_Inactive_Patient_In_MI
	 * from the KPI bean.
	 * <p>
	 * @return Start value for the warning KPI Target Range.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MI_KR_Warning_440_KS_StartValue_220() throws OMRuntimeException {

		/* gets the method name */
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_MI_KR_Warning_440_KS_StartValue_220()";

		// Same tracing pattern as the other getters; the METHOD string is used only for these log
		// records.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Shares the refresh flag with the acceptable and attention getters, so calling this one
		// first performs the refresh for them too.
		if (K_Total_No_Of_Inactive_Patient_In_MIKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_MI();
			K_Total_No_Of_Inactive_Patient_In_MIKpiBeanNeedsRefresh=false;
		}
		// Reads the range list from the same cached MI bean the other getters use.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_MIKpiBean.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// Looks for the warning range; the warning end-value getter matches the same id,
				// so both read bounds of one range bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_MI/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		} 
		// Reported at the range level with "warning" as both range name and id, then execution is
		// stopped.
		if (kpiRangeBean == null) 
		{	
		   com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation kpiExecInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in MI", "Total_No._of_Inactive_Patient_in_MI");
		   com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
		   KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		   MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);		  	   
		   throw new StopFurtherExecutionException(e);
		}

		/* initialize return value */
		XsDecimal ret = null;
		BigDecimal value = null;

		// Start value of the warning range, where the end-value getter below reads getEndValue on
		// the same bean.
		value = kpiRangeBean.getStartValue();
		if(value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);

			ret = new XsDecimal(value);
		} else {
		   com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in MI", "Total_No._of_Inactive_Patient_in_MI");
		   KpiAccessException e = new KpiAccessException("KPI range value was null");
		   // As in the acceptable getter, a null start value is reported but this method itself
		   // still returns null.
		   MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		// Returns either the wrapped start value or null.
		return ret;
	}


	/**
	 * Get the warning KPI Target Range of K_Total_No_Of_Inactive_Patient_In_MI
	 * from the KPI bean.
	 * <p>
	 * @return End value for the warning KPI Target Range.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MI_KR_Warning_440_ES_EndValue_220() throws OMRuntimeException {

		/* gets the method name */
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_MI_KR_Warning_440_ES_EndValue_220()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// If any earlier getter already refreshed successfully, this branch is skipped and the
		// existing bean is read.
		if (K_Total_No_Of_Inactive_Patient_In_MIKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_MI();
			K_Total_No_Of_Inactive_Patient_In_MIKpiBeanNeedsRefresh=false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_MIKpiBean.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// Same id as the warning start getter; with duplicate warning entries both getters
				// pick the first one, so start and end come from one bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_MI/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		} 
		// A missing warning range is reported and then stopped with StopFurtherExecutionException.
		if (kpiRangeBean == null) 
		{	
		   com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation kpiExecInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in MI", "Total_No._of_Inactive_Patient_in_MI");
		   com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
		   KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		   MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);		  	   
		   throw new StopFurtherExecutionException(e);
		}

		/* initialize return value */
		XsDecimal ret = null;
		BigDecimal value = null;

		// The end boundary of the warning range.
		value = kpiRangeBean.getEndValue();
		if(value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);

			// Only reached when the end value is present.
			ret = new XsDecimal(value);
		} else {
		   com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in MI", "Total_No._of_Inactive_Patient_in_MI");
		   KpiAccessException e = new KpiAccessException("KPI range value was null");
		   // A null end value goes through handleKpiRangeValueNullThrowable rather than the
		   // range-access handler.
		   MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		// Null here means the end value was missing and the handler did not throw.
		return ret;
	}


	/**
	 * Get the attention KPI Target Range of K_Total_No_Of_Inactive_Patient_In_MI
	 * from the KPI bean.
	 * <p>
	 * @return Start value for the attention KPI Target Range.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MI_KR_Attention_442_KS_StartValue_221() throws OMRuntimeException {

		/* gets the method name */
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_MI_KR_Attention_442_KS_StartValue_221()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Lazy refresh guard shared with the other four getters.
		if (K_Total_No_Of_Inactive_Patient_In_MIKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_MI();
			K_Total_No_Of_Inactive_Patient_In_MIKpiBeanNeedsRefresh=false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_MIKpiBean.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// Attention range id; equals is an exact, case-sensitive match, so an id differing
				// in case or spelling is not found.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_MI/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		} 
		if (kpiRangeBean == null) 
		{	
		   com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation kpiExecInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in MI", "Total_No._of_Inactive_Patient_in_MI");
		   // The range-level context names the attention range so the handler can tell which range
		   // was missing.
		   com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
		   KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		   MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);		  	   
		   throw new StopFurtherExecutionException(e);
		}

		/* initialize return value */
		XsDecimal ret = null;
		BigDecimal value = null;

		// Start value for the attention range.
		value = kpiRangeBean.getStartValue();
		if(value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);

			ret = new XsDecimal(value);
		} else {
		   com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in MI", "Total_No._of_Inactive_Patient_in_MI");
		   KpiAccessException e = new KpiAccessException("KPI range value was null");
		   // Reported without throwing; ret stays null.
		   MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}


	/**
	 * Get the attention KPI Target Range of K_Total_No_Of_Inactive_Patient_In_MI
	 * from the KPI bean.
	 * <p>
	 * @return End value for the attention KPI Target Range.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_MI_KR_Attention_442_ES_EndValue_221() throws OMRuntimeException {

		/* gets the method name */
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_MI_KR_Attention_442_ES_EndValue_221()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if (K_Total_No_Of_Inactive_Patient_In_MIKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_MI();
			K_Total_No_Of_Inactive_Patient_In_MIKpiBeanNeedsRefresh=false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_MIKpiBean.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// Same attention id as the start getter, so both read the first matching attention
				// bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_MI/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		} 
		// No attention range found: reported, then execution stops.
		if (kpiRangeBean == null) 
		{	
		   com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation kpiExecInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in MI", "Total_No._of_Inactive_Patient_in_MI");
		   com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
		   KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		   MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);		  	   
		   throw new StopFurtherExecutionException(e);
		}

		/* initialize return value */
		XsDecimal ret = null;
		BigDecimal value = null;

		// End value of the attention range.
		value = kpiRangeBean.getEndValue();
		if(value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);

			ret = new XsDecimal(value);
		} else {
		   com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in MI", "Total_No._of_Inactive_Patient_in_MI");
		   KpiAccessException e = new KpiAccessException("KPI range value was null");
		   // A null end value is reported and the method falls through to return null.
		   MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		// Returns the wrapped end value or null.
		return ret;
	}


	/**
	 * Refresh the K_Total_No_Of_Inactive_Patient_In_MN KPI bean through KpiAccess.
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_MN() throws OMRuntimeException {
		/* gets the method name */
		final String METHOD = "refreshK_Total_No_Of_Inactive_Patient_In_MN() ";

		// Entry is traced at FINEST before any access call, so a failed refresh leaves an entry
		// record without an exit.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		try {
		  // Passes the currently held MN bean to KpiAccess and replaces the field with the
		  // returned bean; kpiAccess must be set before this runs because it is dereferenced
		  // without a check.
		  K_Total_No_Of_Inactive_Patient_In_MNKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Inactive_Patient_In_MNKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
		  // The caught exception is the SPI KpiAccessException, a different type from the imported
		  // KpiAccessException used elsewhere in this class.
		  com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in MN", "Total_No._of_Inactive_Patient_in_MN");
		  MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		  // Stops execution after reporting; the field keeps its previous value because the
		  // assignment above did not complete.
		  throw new StopFurtherExecutionException(e);
		}
		
		// A null result from KpiAccess is treated as a refresh failure, but the field has already
		// been overwritten with null at this point.
		if (K_Total_No_Of_Inactive_Patient_In_MNKpiBean == null) 
		{	
		  com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in MN", "Total_No._of_Inactive_Patient_in_MN");
		  // Creating a new exception gives the handler a cause even though nothing was thrown.
		  KpiAccessException e = new KpiAccessException("KPI Bean was null");
		  MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);		  	   
		   throw new StopFurtherExecutionException(e);
		}
		// The refreshed-bean message names the MN KPI by its fixed path and is logged at FINER
		// under CLASSNAME.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_MN");			
		
		// Exit is traced only on success; both failure paths leave by exception before this line.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}		
}
