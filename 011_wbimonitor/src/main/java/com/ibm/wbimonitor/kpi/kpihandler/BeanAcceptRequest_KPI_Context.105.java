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
import java.util.List;
import java.util.logging.Logger;

 /**
  * Per-request KPI context that reads two KPIs through kpiAccess lazily. Each KPI bean is fetched
  * on the first getter that needs it and then reused by the later getters, so the value, target
  * and range reads for one KPI all come from the same refreshed bean.
  */
 public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context 

{


	/**
	 * This is the runtime class, so a subclass logs its own name in the FINER value lines. Entry
	 * and exit lines use LOGGER_NAME instead, which ends with a colon.
	 */
	private final String CLASSNAME= this.getClass().getName();
	// Get the logger
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm." +
		"HealthcarePayer" +
		".20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	/**
	 * The logger is static and shared by all instances. Its messages resolve against the
	 * runtimeMessages resource bundle.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * This must be assigned before the first getter runs, because every refresh dereferences it.
	 */
	protected KpiAccess kpiAccess=null;
	
	
	/* Declare the KpiBeans and booleans indicating if they need to be refreshed
	 * for all the needed KPIs in this KPI Context.
	 */	
	private KpiBean K_Total_No_Of_Inactive_Patient_In_HIKpiBean = null;
	/**
	 * Both flags start true so the first read refreshes. A getter clears its flag only after the
	 * refresh returns normally. A refresh that throws leaves the flag set, so the next call
	 * retries.
	 */
	private Boolean K_Total_No_Of_Inactive_Patient_In_HIKpiBeanNeedsRefresh = true;
	private KpiBean K_Total_No_Of_Inactive_Patient_In_IDKpiBean = null;
	private Boolean K_Total_No_Of_Inactive_Patient_In_IDKpiBeanNeedsRefresh = true;

	/**
	 * 
	 * Returns the KPIRange Startvalue number of KPI 'K_Total_No_Of_Inactive_Patient_In_HI_KR_Attention' for patterns 'HI'.
	 * The gets Start Value for the range with ID '376'.
	 *@exception OMRuntimeException If a critical failure occurs in the KPI.
	 *  Logging of the exception has occurred before the exception is 
	 *  thrown.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_HI_KR_Attention_376_KS_StartValue_188() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_HI_KR_Attention_376_KS_StartValue_188()";
		if (logger.isLoggable(WsLevel.FINEST)==true)
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if(K_Total_No_Of_Inactive_Patient_In_HIKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_HI();
			K_Total_No_Of_Inactive_Patient_In_HIKpiBeanNeedsRefresh=false;
		}

		// This relies on the refresh above having left the bean non-null. When the flag is already
		// false, the cached bean is used without another provider call.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_HIKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean=null;
		if(kpiRangeBeans!=null) {
			// The match is exact and case-sensitive on the full range path. The first match wins
			// and any later duplicate is ignored.
			for(KpiRangeBean currentKpiRangeBean:kpiRangeBeans) {
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_HI/attention")) {
					kpiRangeBean=currentKpiRangeBean;
					break;
				}
			}
		}

		// A null range list and a list without this range id both end here. Unlike a null value,
		// this case stops execution.
		if(kpiRangeBean==null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in HI", "Total_No._of_Inactive_Patient_in_HI");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}


		XsDecimal ret=null;
		BigDecimal value=null;

		value=kpiRangeBean.getStartValue();
		// A null start value is reported to the handler but not thrown here. If the handler
		// returns, the caller gets null rather than an XsDecimal.
		if(value!=null) {
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_HI_KR_Attention_376_KS_StartValue_188()", "KPI Value received from KPI Bean=" + value);
			// The BigDecimal is wrapped unchanged, so scale and precision pass through as the
			// provider returned them.
			ret=new XsDecimal(value);
		} else {
			// Well we got a null value back, which may not be such a bad thing depending
			// on the nature of the KPI Range involved
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in HI", "Total_No._of_Inactive_Patient_in_HI"); 
			KpiAccessException e=new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}
	/**
	 * 
	 * Returns the KPIRange Endvalue number of KPI 'K_Total_No_Of_Inactive_Patient_In_HI_KR_Attention' for patterns 'HI'.
	 * The gets End Value for the range with ID '376'.
	 *@exception OMRuntimeException If a critical failure occurs in the KPI.
	 *  Logging of the exception has occurred before the exception is 
	 *  thrown.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_HI_KR_Attention_376_ES_EndValue_188() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_HI_KR_Attention_376_ES_EndValue_188()";
		if (logger.isLoggable(WsLevel.FINEST)==true)
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if(K_Total_No_Of_Inactive_Patient_In_HIKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_HI();
			K_Total_No_Of_Inactive_Patient_In_HIKpiBeanNeedsRefresh=false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_HIKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean=null;
		if(kpiRangeBeans!=null) {
			for(KpiRangeBean currentKpiRangeBean:kpiRangeBeans) {
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_HI/attention")) {
					kpiRangeBean=currentKpiRangeBean;
					break;
				}
			}
		}

		if(kpiRangeBean==null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in HI", "Total_No._of_Inactive_Patient_in_HI");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}


		XsDecimal ret=null;
		BigDecimal value=null;

		// The end value comes from the same range bean that the start-value getter locates. Both
		// therefore reflect one refresh of the HI bean.
		value=kpiRangeBean.getEndValue();
		// As with the start value, a null end value is passed to the handler, and the method then
		// returns null if the handler returns.
		if(value!=null) {
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_HI_KR_Attention_376_ES_EndValue_188()", "KPI Value received from KPI Bean=" + value);
			ret=new XsDecimal(value);
		} else {
			// Well we got a null value back, which may not be such a bad thing depending
			// on the nature of the KPI Range involved
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in HI", "Total_No._of_Inactive_Patient_in_HI"); 
			KpiAccessException e=new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}
	/**
	 * 
	 * Method to refresh by kpi value from the default KPI provider for patterns 
	 * 'ID'.
	 * 
	 *@exception StopFurtherExecutionException If a failure occurs in the KPI access provider
	 *  or no KPI bean is returned.
	 *  Logging of the exception has occurred before the exception is 
	 *  thrown.
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_ID() throws OMRuntimeException {
		final String METHOD = "refreshK_Total_No_Of_Inactive_Patient_In_ID() ";
		if (logger.isLoggable(WsLevel.FINEST)==true)
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		try {
			// The current bean (null on the first call) is passed in, and the field is replaced by
			// whatever comes back. The caught exception is the spi type, which differs from the
			// server-side KpiAccessException created elsewhere in this class.
			K_Total_No_Of_Inactive_Patient_In_IDKpiBean=kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Inactive_Patient_In_IDKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in ID", "Total_No._of_Inactive_Patient_in_ID"); 
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// The handler logs first. The wrap then gives callers a single
			// StopFurtherExecutionException whatever the provider threw.
			throw new StopFurtherExecutionException(e);
		}

		// A null result would make every later getter fail on dereference, so it is handled like
		// an access failure. After this check, a cleared flag means the ID bean is non-null.
		if(K_Total_No_Of_Inactive_Patient_In_IDKpiBean==null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in ID", "Total_No._of_Inactive_Patient_in_ID"); 
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Total_No_Of_Inactive_Patient_In_ID() ", "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_ID");

		if (logger.isLoggable(WsLevel.FINEST)==true)
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * 
	 * Returns the KPI number of KPI 'K_Total_No_Of_Inactive_Patient_In_ID' for patterns 'ID'.
	 * The gets KPI Value.
	 *@exception OMRuntimeException If a critical failure occurs in the KPI.
	 *  Logging of the exception has occurred before the exception is 
	 *  thrown.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_ID() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_ID()";
		if (logger.isLoggable(WsLevel.FINEST)==true)
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if(K_Total_No_Of_Inactive_Patient_In_IDKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_ID();
			K_Total_No_Of_Inactive_Patient_In_IDKpiBeanNeedsRefresh=false;
		}

		XsDecimal ret=null;
		BigDecimal value=null;

		// The current value, the target and the acceptable range all read this one ID bean. A
		// value of zero is returned as a normal XsDecimal; only null takes the handler path.
		value=K_Total_No_Of_Inactive_Patient_In_IDKpiBean.getKpiValue();
		if(value!=null) {
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_ID()", "KPI Value received from KPI Bean=" + value);
			ret=new XsDecimal(value);
		} else {
			// Well we got a null value back, which may not be such a bad thing depending
			// on the nature of the KPI involved
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in ID", "Total_No._of_Inactive_Patient_in_ID"); 
			// A null KPI value goes to its own handler, distinct from the target and range cases,
			// so each can be treated differently.
			KpiAccessException e=new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}
	/**
	 * 
	 * Returns the KPI target number of KPI 'K_Total_No_Of_Inactive_Patient_In_ID' for patterns 'ID'.
	 * The gets KPI Target Value.
	 *@exception OMRuntimeException If a critical failure occurs in the KPI.
	 *  Logging of the exception has occurred before the exception is 
	 *  thrown.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_ID_Target_63() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_ID_Target_63()";
		if (logger.isLoggable(WsLevel.FINEST)==true)
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if(K_Total_No_Of_Inactive_Patient_In_IDKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_ID();
			K_Total_No_Of_Inactive_Patient_In_IDKpiBeanNeedsRefresh=false;
		}

		XsDecimal ret=null;
		BigDecimal value=null;

		// The target is read from the same refreshed bean as the value, so both stay consistent
		// within one context.
		value=K_Total_No_Of_Inactive_Patient_In_IDKpiBean.getTarget();
		if(value!=null) {
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_ID_Target_63()", "KPI Value received from KPI Bean=" + value);
			ret=new XsDecimal(value);
		} else {
			// Well we got a null value back, which may not be such a bad thing depending
			// on the nature of the KPI involved
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in ID", "Total_No._of_Inactive_Patient_in_ID"); 
			KpiAccessException e=new KpiAccessException("KPI target value was null");
			// A null target uses the target-specific handler and, if that returns, the method
			// returns null.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}
	/**
	 * 
	 * Returns the KPIRange Startvalue number of KPI 'K_Total_No_Of_Inactive_Patient_In_ID_KR_Acceptable' for patterns 'ID'.
	 * The gets Start Value for the range with ID '378'.
	 *@exception OMRuntimeException If a critical failure occurs in the KPI.
	 *  Logging of the exception has occurred before the exception is 
	 *  thrown.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_ID_KR_Acceptable_378_KS_StartValue_189() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_ID_KR_Acceptable_378_KS_StartValue_189()";
		if (logger.isLoggable(WsLevel.FINEST)==true)
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if(K_Total_No_Of_Inactive_Patient_In_IDKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_ID();
			K_Total_No_Of_Inactive_Patient_In_IDKpiBeanNeedsRefresh=false;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_IDKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean=null;
		if(kpiRangeBeans!=null) {
			for(KpiRangeBean currentKpiRangeBean:kpiRangeBeans) {
				// This is the ID KPI's acceptable range. The path must match the id that the
				// provider returns on the range beans.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_ID/acceptable")) {
					kpiRangeBean=currentKpiRangeBean;
					break;
				}
			}
		}

		if(kpiRangeBean==null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in ID", "Total_No._of_Inactive_Patient_in_ID");
			// The range name is given both as id and as display name for the execution information
			// used in the handler's log.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}


		XsDecimal ret=null;
		BigDecimal value=null;

		value=kpiRangeBean.getStartValue();
		if(value!=null) {
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_ID_KR_Acceptable_378_KS_StartValue_189()", "KPI Value received from KPI Bean=" + value);
			ret=new XsDecimal(value);
		} else {
			// Well we got a null value back, which may not be such a bad thing depending
			// on the nature of the KPI Range involved
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total Inactive Patients in ID", "Total_No._of_Inactive_Patient_in_ID"); 
			KpiAccessException e=new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

}
