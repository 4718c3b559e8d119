package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanClaim_Summary_By_State;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.logging.Logger;

/**
 * Holds one cached KPI bean and one refresh flag per KPI. Each getter fills its bean lazily
 * through the matching refresh method, then reads the value from that cached bean.
 */
public class BeanClaim_Summary_By_State extends
		BaseBeanClaim_Summary_By_State implements Claim_Summary_By_State 
{
	/*
	 * Name of defining class
	 */
	private final String CLASSNAME = this.getClass().getName() ;

	/*
	 * name logged on messages
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM" + "." + "20090701164102" + ".kpi.kpihandler.BeanClaim_Summary_By_State" + ":";

	/*
	 * Logger for this class
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ClaimSummaryMM" + "." + "20090701164102" + ".kpi.kpihandler.BeanClaim_Summary_By_State",  "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * KPI API container for receiving/setting value
	 */	
	protected KpiAccess kpiAccess = null;


	/**
	 * local KPI Bean container. We keep a copy of it after every refresh.
	 */
	private KpiBean K_Total_Submitted_Claims_Of_FloridaKpiBean = null;

	/**
	 * local flag telling whether the KPI bean has to be refreshed
	 * before its value is next retrieved.  True means it is (yet) to be refreshed.
	 */
	private Boolean K_Total_Submitted_Claims_Of_FloridaKpiBeanNeedsRefresh = true;
	/**
	 * local KPI Bean container. We keep a copy of it after every refresh.
	 */
	private KpiBean K_Total_Submitted_Claims_Of_GeorgiaKpiBean = null;

	/**
	 * local flag telling whether the KPI bean has to be refreshed
	 * before its value is next retrieved.  True means it is (yet) to be refreshed.
	 */
	private Boolean K_Total_Submitted_Claims_Of_GeorgiaKpiBeanNeedsRefresh = true;
	/**
	 * local KPI Bean container. We keep a copy of it after every refresh.
	 */
	private KpiBean K_Total_Submitted_Claims_Of_GuamKpiBean = null;

	/**
	 * local flag telling whether the KPI bean has to be refreshed
	 * before its value is next retrieved.  True means it is (yet) to be refreshed.
	 */
	private Boolean K_Total_Submitted_Claims_Of_GuamKpiBeanNeedsRefresh = true;
	/**
	 * local KPI Bean container. We keep a copy of it after every refresh.
	 */
	private KpiBean K_Total_Submitted_Claims_Of_HawaiiKpiBean = null;

	/**
	 * local flag telling whether the KPI bean has to be refreshed
	 * before its value is next retrieved.  True means it is (yet) to be refreshed.
	 */
	private Boolean K_Total_Submitted_Claims_Of_HawaiiKpiBeanNeedsRefresh = true;
	/**
	 * local KPI Bean container. We keep a copy of it after every refresh.
	 */
	private KpiBean K_Total_Submitted_Claims_Of_IdahoKpiBean = null;

	/**
	 * local flag telling whether the KPI bean has to be refreshed
	 * before its value is next retrieved.  True means it is (yet) to be refreshed.
	 */
	private Boolean K_Total_Submitted_Claims_Of_IdahoKpiBeanNeedsRefresh = true;



	/**
	 * this getter will read the value from the KPI bean, refreshing it first if needed,
	 * and return this value.
	 * @return K_Total_Submitted_Claims_Of_Florida 
	 */
	public XsDecimal getK_Total_Submitted_Claims_Of_Florida() throws OMRuntimeException{
		String METHOD = "getK_Total_Submitted_Claims_Of_Florida()";
		// The isLoggable checks keep trace strings from being built when that level is off.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Submitted_Claims_Of_Florida()", "Entry") ;

		// The refresh runs only while the flag is true. Once the flag is cleared, later calls read
		// the cached bean without going back to the KPI access. The flag is cleared only after the
		// refresh returns, so if the refresh throws, the flag stays true and the next call tries
		// again.
		if (K_Total_Submitted_Claims_Of_FloridaKpiBeanNeedsRefresh == true) {
			/*
			 * Need to refresh to get the current value of the KPI
			 */
			// Call refresh
			refreshK_Total_Submitted_Claims_Of_Florida();
			// clear flag indicating the KPI is ready to be refreshed
			K_Total_Submitted_Claims_Of_FloridaKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null ;
		BigDecimal value = null ;
		// Retrieve the value of this KPI from its KPI bean
		value = K_Total_Submitted_Claims_Of_FloridaKpiBean.getKpiValue();
		// A null value is not thrown from here. It is passed to the exception handler, and if the
		// handler returns, the getter returns null instead of a wrapped value.
		if (value!=null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Submitted_Claims_Of_Florida()", "KPI Value received from KPI Bean=" + value) ;
			ret = new XsDecimal(value) ;
		} else {
			// The display name and the underscored id tell the handler which KPI the message is
			// about. Both must match this KPI in the model.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Florida", "Total_Submitted_Claims_of_Florida");
      			// KPI value was null, we will create an exception to be used for the message
      			KpiAccessException e = new KpiAccessException("KPI value was null");
      			// This exception exists only to carry the message to the handler and is never
      			// thrown here.
      			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
      			// Return null since no valid KPI value could be received
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Submitted_Claims_Of_Florida()", "Exit:"+ret) ;
		// The result is null whenever the bean held no value.
		return ret ;
	}

	/**
	 * Refreshes the KPI bean through the KPI access; stops further execution on failure.
	 */
	public void refreshK_Total_Submitted_Claims_Of_Georgia() throws OMRuntimeException{
		String METHOD = "refreshK_Total_Submitted_Claims_Of_Georgia() " ;
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Total_Submitted_Claims_Of_Georgia() ", "Entry") ;

		{
			/*
			 * Need to refresh.
			 */
			try {
				// The current bean, which is null before the first refresh, is passed to the KPI
				// access and replaced by the bean it returns.
				K_Total_Submitted_Claims_Of_GeorgiaKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Submitted_Claims_Of_GeorgiaKpiBean);
			} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
				// The catch names the SPI KpiAccessException in full because the imported
				// KpiAccessException is a different class, used here only to carry handler
				// messages.
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Georgia", "Total_Submitted_Claims_of_Georgia");
				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
      				// After the handler reports the failure, execution stops so the getter never
      				// goes on to read a bean that failed to refresh.
      				throw new StopFurtherExecutionException(e);
			}
			// A null bean from the KPI access counts as a refresh failure too. Without this check,
			// the getter would dereference null when it reads the value.
			if (K_Total_Submitted_Claims_Of_GeorgiaKpiBean == null) {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Georgia", "Total_Submitted_Claims_of_Georgia");
				KpiAccessException e = new KpiAccessException("KPI Bean was null"); 
      				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
      				// The same handler and the same stop as for an access exception, so callers
      				// see both failure kinds the same way.
      				throw new StopFurtherExecutionException(e);
			}
			// The trace names the bean as model name and KPI id, separated by slashes.
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Total_Submitted_Claims_Of_Georgia() ", "Refreshed KPI Bean=" + "/" + "ClaimSummaryMM" + "/" + "Total_Submitted_Claims_of_Georgia") ;
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Total_Submitted_Claims_Of_Georgia() ", "Exit") ;
	}
	/**
	 * this getter will read the value from the KPI bean, refreshing it first if needed,
	 * and return this value.
	 * @return K_Total_Submitted_Claims_Of_Georgia 
	 */
	public XsDecimal getK_Total_Submitted_Claims_Of_Georgia() throws OMRuntimeException{
		String METHOD = "getK_Total_Submitted_Claims_Of_Georgia()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Submitted_Claims_Of_Georgia()", "Entry") ;

		// Same lazy rule as the other getters: refresh while the flag is true, and clear the flag
		// only after the refresh returns.
		if (K_Total_Submitted_Claims_Of_GeorgiaKpiBeanNeedsRefresh == true) {
			/*
			 * Need to refresh to get the current value of the KPI
			 */
			// Call refresh
			refreshK_Total_Submitted_Claims_Of_Georgia();
			// clear flag indicating the KPI is ready to be refreshed
			K_Total_Submitted_Claims_Of_GeorgiaKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null ;
		BigDecimal value = null ;
		// Retrieve the value of this KPI from its KPI bean
		value = K_Total_Submitted_Claims_Of_GeorgiaKpiBean.getKpiValue();
		// A null value goes to the handler, and the getter then returns null.
		if (value!=null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Submitted_Claims_Of_Georgia()", "KPI Value received from KPI Bean=" + value) ;
			ret = new XsDecimal(value) ;
		} else {
			// The names passed here must match the ones used in the Georgia refresh so that
			// messages for one KPI line up.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Georgia", "Total_Submitted_Claims_of_Georgia");
      			// KPI value was null, we will create an exception to be used for the message
      			KpiAccessException e = new KpiAccessException("KPI value was null");
      			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
      			// Return null since no valid KPI value could be received
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Submitted_Claims_Of_Georgia()", "Exit:"+ret) ;
		return ret ;
	}

	/**
	 * Refreshes the KPI bean through the KPI access; stops further execution on failure.
	 */
	public void refreshK_Total_Submitted_Claims_Of_Guam() throws OMRuntimeException{
		String METHOD = "refreshK_Total_Submitted_Claims_Of_Guam() " ;
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Total_Submitted_Claims_Of_Guam() ", "Entry") ;

		{
			/*
			 * Need to refresh.
			 */
			try {
				// Replaces the cached Guam bean with the one returned for it, starting from null.
				K_Total_Submitted_Claims_Of_GuamKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Submitted_Claims_Of_GuamKpiBean);
			} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
				// Access failures are reported with the Guam names and then stop further
				// execution.
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Guam", "Total_Submitted_Claims_of_Guam");
				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
      				throw new StopFurtherExecutionException(e);
			}
			// A null bean is treated like an access failure, so the Guam getter never reads a null
			// bean.
			if (K_Total_Submitted_Claims_Of_GuamKpiBean == null) {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Guam", "Total_Submitted_Claims_of_Guam");
				KpiAccessException e = new KpiAccessException("KPI Bean was null"); 
      				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
      				throw new StopFurtherExecutionException(e);
			}
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Total_Submitted_Claims_Of_Guam() ", "Refreshed KPI Bean=" + "/" + "ClaimSummaryMM" + "/" + "Total_Submitted_Claims_of_Guam") ;
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Total_Submitted_Claims_Of_Guam() ", "Exit") ;
	}
	/**
	 * this getter will read the value from the KPI bean, refreshing it first if needed,
	 * and return this value.
	 * @return K_Total_Submitted_Claims_Of_Guam 
	 */
	public XsDecimal getK_Total_Submitted_Claims_Of_Guam() throws OMRuntimeException{
		String METHOD = "getK_Total_Submitted_Claims_Of_Guam()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Submitted_Claims_Of_Guam()", "Entry") ;

		// Refreshes only while the flag is true. A failed refresh leaves the flag set, so the next
		// call retries.
		if (K_Total_Submitted_Claims_Of_GuamKpiBeanNeedsRefresh == true) {
			/*
			 * Need to refresh to get the current value of the KPI
			 */
			// Call refresh
			refreshK_Total_Submitted_Claims_Of_Guam();
			// clear flag indicating the KPI is ready to be refreshed
			K_Total_Submitted_Claims_Of_GuamKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null ;
		BigDecimal value = null ;
		// Retrieve the value of this KPI from its KPI bean
		value = K_Total_Submitted_Claims_Of_GuamKpiBean.getKpiValue();
		// A null value is reported and the getter returns null.
		if (value!=null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Submitted_Claims_Of_Guam()", "KPI Value received from KPI Bean=" + value) ;
			ret = new XsDecimal(value) ;
		} else {
			// The display name and id must match the ones used in the Guam refresh.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Guam", "Total_Submitted_Claims_of_Guam");
      			// KPI value was null, we will create an exception to be used for the message
      			KpiAccessException e = new KpiAccessException("KPI value was null");
      			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
      			// Return null since no valid KPI value could be received
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Submitted_Claims_Of_Guam()", "Exit:"+ret) ;
		return ret ;
	}

	/**
	 * Refreshes the KPI bean through the KPI access; stops further execution on failure.
	 */
	public void refreshK_Total_Submitted_Claims_Of_Hawaii() throws OMRuntimeException{
		String METHOD = "refreshK_Total_Submitted_Claims_Of_Hawaii() " ;
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Total_Submitted_Claims_Of_Hawaii() ", "Entry") ;

		{
			/*
			 * Need to refresh.
			 */
			try {
				// Replaces the cached Hawaii bean with the one returned for it, starting from
				// null.
				K_Total_Submitted_Claims_Of_HawaiiKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Submitted_Claims_Of_HawaiiKpiBean);
			} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
				// Access failures are reported with the Hawaii names and then stop further
				// execution.
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Hawaii", "Total_Submitted_Claims_of_Hawaii");
				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
      				throw new StopFurtherExecutionException(e);
			}
			// A null bean is treated like an access failure, so the Hawaii getter never reads a
			// null bean.
			if (K_Total_Submitted_Claims_Of_HawaiiKpiBean == null) {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Hawaii", "Total_Submitted_Claims_of_Hawaii");
				KpiAccessException e = new KpiAccessException("KPI Bean was null"); 
      				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
      				throw new StopFurtherExecutionException(e);
			}
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Total_Submitted_Claims_Of_Hawaii() ", "Refreshed KPI Bean=" + "/" + "ClaimSummaryMM" + "/" + "Total_Submitted_Claims_of_Hawaii") ;
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Total_Submitted_Claims_Of_Hawaii() ", "Exit") ;
	}
	/**
	 * this getter will read the value from the KPI bean, refreshing it first if needed,
	 * and return this value.
	 * @return K_Total_Submitted_Claims_Of_Hawaii 
	 */
	public XsDecimal getK_Total_Submitted_Claims_Of_Hawaii() throws OMRuntimeException{
		String METHOD = "getK_Total_Submitted_Claims_Of_Hawaii()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Submitted_Claims_Of_Hawaii()", "Entry") ;

		// Refreshes only while the flag is true. A failed refresh leaves the flag set, so the next
		// call retries.
		if (K_Total_Submitted_Claims_Of_HawaiiKpiBeanNeedsRefresh == true) {
			/*
			 * Need to refresh to get the current value of the KPI
			 */
			// Call refresh
			refreshK_Total_Submitted_Claims_Of_Hawaii();
			// clear flag indicating the KPI is ready to be refreshed
			K_Total_Submitted_Claims_Of_HawaiiKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null ;
		BigDecimal value = null ;
		// Retrieve the value of this KPI from its KPI bean
		value = K_Total_Submitted_Claims_Of_HawaiiKpiBean.getKpiValue();
		// A null value is reported and the getter returns null.
		if (value!=null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Submitted_Claims_Of_Hawaii()", "KPI Value received from KPI Bean=" + value) ;
			ret = new XsDecimal(value) ;
		} else {
			// The display name and id must match the ones used in the Hawaii refresh.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Hawaii", "Total_Submitted_Claims_of_Hawaii");
      			// KPI value was null, we will create an exception to be used for the message
      			KpiAccessException e = new KpiAccessException("KPI value was null");
      			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
      			// Return null since no valid KPI value could be received
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Submitted_Claims_Of_Hawaii()", "Exit:"+ret) ;
		return ret ;
	}

	/**
	 * Refreshes the KPI bean through the KPI access; stops further execution on failure.
	 */
	public void refreshK_Total_Submitted_Claims_Of_Idaho() throws OMRuntimeException{
		String METHOD = "refreshK_Total_Submitted_Claims_Of_Idaho() " ;
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Total_Submitted_Claims_Of_Idaho() ", "Entry") ;

		{
			/*
			 * Need to refresh.
			 */
			try {
				// Replaces the cached Idaho bean with the one returned for it, starting from null.
				K_Total_Submitted_Claims_Of_IdahoKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Submitted_Claims_Of_IdahoKpiBean);
			} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
				// Access failures are reported with the Idaho names and then stop further
				// execution.
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Idaho", "Total_Submitted_Claims_of_Idaho");
				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
      				throw new StopFurtherExecutionException(e);
			}
			// A null bean is treated like an access failure, so the Idaho getter never reads a
			// null bean.
			if (K_Total_Submitted_Claims_Of_IdahoKpiBean == null) {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Idaho", "Total_Submitted_Claims_of_Idaho");
				KpiAccessException e = new KpiAccessException("KPI Bean was null"); 
      				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
      				throw new StopFurtherExecutionException(e);
			}
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Total_Submitted_Claims_Of_Idaho() ", "Refreshed KPI Bean=" + "/" + "ClaimSummaryMM" + "/" + "Total_Submitted_Claims_of_Idaho") ;
		}
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Total_Submitted_Claims_Of_Idaho() ", "Exit") ;
	}
	/**
	 * this getter will read the value from the KPI bean, refreshing it first if needed,
	 * and return this value.
	 * @return K_Total_Submitted_Claims_Of_Idaho 
	 */
	public XsDecimal getK_Total_Submitted_Claims_Of_Idaho() throws OMRuntimeException{
		String METHOD = "getK_Total_Submitted_Claims_Of_Idaho()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Submitted_Claims_Of_Idaho()", "Entry") ;

		// Refreshes only while the flag is true. A failed refresh leaves the flag set, so the next
		// call retries.
		if (K_Total_Submitted_Claims_Of_IdahoKpiBeanNeedsRefresh == true) {
			/*
			 * Need to refresh to get the current value of the KPI
			 */
			// Call refresh
			refreshK_Total_Submitted_Claims_Of_Idaho();
			// clear flag indicating the KPI is ready to be refreshed
			K_Total_Submitted_Claims_Of_IdahoKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null ;
		BigDecimal value = null ;
		// Retrieve the value of this KPI from its KPI bean
		value = K_Total_Submitted_Claims_Of_IdahoKpiBean.getKpiValue();
		// A null value is reported and the getter returns null.
		if (value!=null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Submitted_Claims_Of_Idaho()", "KPI Value received from KPI Bean=" + value) ;
			ret = new XsDecimal(value) ;
		} else {
			// The display name and id must match the ones used in the Idaho refresh.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Idaho", "Total_Submitted_Claims_of_Idaho");
      			// KPI value was null, we will create an exception to be used for the message
      			KpiAccessException e = new KpiAccessException("KPI value was null");
      			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
      			// Return null since no valid KPI value could be received
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Submitted_Claims_Of_Idaho()", "Exit:"+ret) ;
		return ret ;
	}

}
