package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejected_Claim_KPI_Context;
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
 * Each KPI keeps one cached KpiBean that holds both its value and its target. The value and target
 * getters for a KPI read from that shared bean, and whichever of them runs first does the only
 * refresh for this instance.
 */
public class BeanRejected_Claim_KPI_Context extends BaseBeanRejected_Claim_KPI_Context implements Rejected_Claim_KPI_Context {

	private final String CLASSNAME = this.getClass().getName();

  /**
   * Entry and exit records use this string, with its trailing colon, as the source class. FINER
   * records use CLASSNAME instead.
   */
  private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context:";
	/**
	 * This logger is static and shared by all instances. The second argument names the resource
	 * bundle used for its localized messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * This must be set before any getter or refresh runs. The refresh methods call it without a
	 * check, so a null here surfaces as a NullPointerException rather than going through
	 * MCExceptionHandler.
	 */
	protected KpiAccess kpiAccess = null;

	private KpiBean K_Total_Rejected_Dental_ClaimsKpiBean = null; 
	/**
	 * This boxed flag is unboxed in the if tests, so it must never be set to null. It starts true
	 * so the first read refreshes, and it turns false only after a refresh returns normally.
	 */
	private Boolean K_Total_Rejected_Dental_ClaimsKpiBeanNeedsRefresh = true;
      
	/**
	 * Returns the target of the total rejected dental claims KPI, refreshing its bean on first use
	 * through refreshK_Total_Rejected_Dental_Claims.
	 */
	public XsDecimal getK_Total_Rejected_Dental_Claims_Target_54()throws OMRuntimeException {


		String METHOD = "getK_Total_Rejected_Dental_Claims_Target_54()";

		// The isLoggable guards keep the string concatenation for log messages from running when
		// the level is off.
		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Entry");
		}

		// The flag is cleared after the refresh call, not before. A StopFurtherExecutionException
		// from the refresh therefore leaves it set, and the next read tries again.
		if (K_Total_Rejected_Dental_ClaimsKpiBeanNeedsRefresh){
			refreshK_Total_Rejected_Dental_Claims();
			K_Total_Rejected_Dental_ClaimsKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;

		BigDecimal value = null;

		// fetch the value from the refreshed KPIBean
		value = K_Total_Rejected_Dental_ClaimsKpiBean.getTarget();

		// if the KPIBean has the value then set this value into the generated access to KPI value bean
		if (value != null) {
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		}
		// otherwise we raise an error,
		else {
			// we need to identify which KPI target has the problem
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Total Rejected Dental Claims",
				"Total_Rejected_Dental_Claims" );
			// we make up a KPIAccessException send to the KPI Exception Handler
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// A null target is reported to the handler, but nothing is thrown here. If the handler
			// returns, this method returns null.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),
				e,
				execInfo,
				null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		// ret is null only when the bean's target was null.
		return ret;
	}


	private KpiBean K_Percentage_Of_Rejected_Dental_ClaimsKpiBean = null; 
	private Boolean K_Percentage_Of_Rejected_Dental_ClaimsKpiBeanNeedsRefresh = true;
      
	/**
	 * Re-reads the percentage of rejected dental claims bean through kpiAccess. A failed call or a
	 * null result is reported to the handler and then ends execution with
	 * StopFurtherExecutionException. On a normal return the bean field is therefore non-null.
	 */
	public void refreshK_Percentage_Of_Rejected_Dental_Claims() throws OMRuntimeException {

		String METHOD = "refreshK_Percentage_Of_Rejected_Dental_Claims() ";

		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Entry");
		}

		// Refresh the associated kpi bean
		try {
			// The current bean, null on the first call, is passed in and replaced by the one
			// returned.
			K_Percentage_Of_Rejected_Dental_ClaimsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Percentage_Of_Rejected_Dental_ClaimsKpiBean);
		}
		// the kpi bean refresh failed so we need to report so
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// we need to identify which model bean-kpibean has the problem
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Percentage of Rejected Dental Claims",
				"Percentage_of_Rejected_Dental_Claims" );
			// This catches the spi KpiAccessException, which is a different class from the
			// imported server KpiAccessException built in the null-bean branch below.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
				e,
				execInfo,
				null, getCurrentEvent(), logger, LOGGER_NAME);
			// Thrown whatever the handler did, so the getter never goes on to read the field and
			// its refresh flag stays set.
			throw new StopFurtherExecutionException(e);
		}

		// check that the kpi bean was not null
		if (K_Percentage_Of_Rejected_Dental_ClaimsKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Percentage of Rejected Dental Claims",
				"Percentage_of_Rejected_Dental_Claims" );
			// A null bean has no cause of its own, so a server KpiAccessException is built to pass
			// to the same handler used for a failed call.
			KpiAccessException e = new KpiAccessException("KPI Bean was null"); // we makeup a KPI Access Exception
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
				e,
				execInfo,
				null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// The logged path is a fixed string naming the KPI, not anything read from the refreshed
		// bean.
		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean="+"/ProcessClaim/Percentage_of_Rejected_Dental_Claims");
		}

		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Exit");
		}

	}
    
	/**
	 * Returns the current value of the percentage of rejected dental claims KPI. The target getter
	 * below shares this bean and flag, so calling both costs one refresh.
	 */
	public XsDecimal getK_Percentage_Of_Rejected_Dental_Claims()throws OMRuntimeException {


		String METHOD = "getK_Percentage_Of_Rejected_Dental_Claims()";

		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Entry");
		}

		if (K_Percentage_Of_Rejected_Dental_ClaimsKpiBeanNeedsRefresh){
			refreshK_Percentage_Of_Rejected_Dental_Claims();
			K_Percentage_Of_Rejected_Dental_ClaimsKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;

		// The bean is non-null past the refresh check, because the refresh throws rather than
		// leave it null. Once the flag is false, later reads reuse this bean without re-reading
		// it.
		BigDecimal value = null;

		// fetch the value from the refreshed KPIBean
		value = K_Percentage_Of_Rejected_Dental_ClaimsKpiBean.getKpiValue();

		// if the KPIBean has the value then set this value into the generated access to KPI value bean
		if (value != null) {
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		}
		// otherwise we raise an error,
		else {
			// we need to identify which KPI has the problem
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Percentage of Rejected Dental Claims",
				"Percentage_of_Rejected_Dental_Claims" );
			// we make up a KPIAccessException send to the KPI Exception Handler
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// A null value goes to handleKpiValueNullThrowable, and a null target goes to
			// handleKpiTargetValueNullThrowable. Neither call is followed by a throw here, so null
			// can be returned.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),
				e,
				execInfo,
				null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}


	/**
	 * Returns the target from the same bean as getK_Percentage_Of_Rejected_Dental_Claims,
	 * refreshing it only if that getter has not already done so.
	 */
	public XsDecimal getK_Percentage_Of_Rejected_Dental_Claims_Target_55()throws OMRuntimeException {


		String METHOD = "getK_Percentage_Of_Rejected_Dental_Claims_Target_55()";

		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Entry");
		}

		if (K_Percentage_Of_Rejected_Dental_ClaimsKpiBeanNeedsRefresh){
			refreshK_Percentage_Of_Rejected_Dental_Claims();
			K_Percentage_Of_Rejected_Dental_ClaimsKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;

		BigDecimal value = null;

		// fetch the value from the refreshed KPIBean
		value = K_Percentage_Of_Rejected_Dental_ClaimsKpiBean.getTarget();

		// if the KPIBean has the value then set this value into the generated access to KPI value bean
		if (value != null) {
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		}
		// otherwise we raise an error,
		else {
			// we need to identify which KPI target has the problem
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Percentage of Rejected Dental Claims",
				"Percentage_of_Rejected_Dental_Claims" );
			// we make up a KPIAccessException send to the KPI Exception Handler
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),
				e,
				execInfo,
				null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}


	private KpiBean K_Total_Rejected_Medicare_ClaimsKpiBean = null; 
	private Boolean K_Total_Rejected_Medicare_ClaimsKpiBeanNeedsRefresh = true;
      
	/**
	 * Same refresh and failure rules as refreshK_Percentage_Of_Rejected_Dental_Claims, applied to
	 * the total rejected Medicare claims bean.
	 */
	public void refreshK_Total_Rejected_Medicare_Claims() throws OMRuntimeException {

		String METHOD = "refreshK_Total_Rejected_Medicare_Claims() ";

		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Entry");
		}

		// Refresh the associated kpi bean
		try {
			K_Total_Rejected_Medicare_ClaimsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Rejected_Medicare_ClaimsKpiBean);
		}
		// the kpi bean refresh failed so we need to report so
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// we need to identify which model bean-kpibean has the problem
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Total Rejected Medicare Claims",
				"Total_Rejected_Medicare_Claims" );
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
				e,
				execInfo,
				null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// check that the kpi bean was not null
		if (K_Total_Rejected_Medicare_ClaimsKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Total Rejected Medicare Claims",
				"Total_Rejected_Medicare_Claims" );
			KpiAccessException e = new KpiAccessException("KPI Bean was null"); // we makeup a KPI Access Exception
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
				e,
				execInfo,
				null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean="+"/ProcessClaim/Total_Rejected_Medicare_Claims");
		}

		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Exit");
		}

	}
    
	/**
	 * Returns the current value of the total rejected Medicare claims KPI, refreshing the bean it
	 * shares with the target getter on first use.
	 */
	public XsDecimal getK_Total_Rejected_Medicare_Claims()throws OMRuntimeException {


		String METHOD = "getK_Total_Rejected_Medicare_Claims()";

		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Entry");
		}

		if (K_Total_Rejected_Medicare_ClaimsKpiBeanNeedsRefresh){
			refreshK_Total_Rejected_Medicare_Claims();
			K_Total_Rejected_Medicare_ClaimsKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;

		BigDecimal value = null;

		// fetch the value from the refreshed KPIBean
		value = K_Total_Rejected_Medicare_ClaimsKpiBean.getKpiValue();

		// if the KPIBean has the value then set this value into the generated access to KPI value bean
		if (value != null) {
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		}
		// otherwise we raise an error,
		else {
			// we need to identify which KPI has the problem
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Total Rejected Medicare Claims",
				"Total_Rejected_Medicare_Claims" );
			// we make up a KPIAccessException send to the KPI Exception Handler
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),
				e,
				execInfo,
				null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}


	/**
	 * Returns the target from the total rejected Medicare claims bean, with the same null handling
	 * as the other target getters.
	 */
	public XsDecimal getK_Total_Rejected_Medicare_Claims_Target_56()throws OMRuntimeException {


		String METHOD = "getK_Total_Rejected_Medicare_Claims_Target_56()";

		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Entry");
		}

		if (K_Total_Rejected_Medicare_ClaimsKpiBeanNeedsRefresh){
			refreshK_Total_Rejected_Medicare_Claims();
			K_Total_Rejected_Medicare_ClaimsKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;

		BigDecimal value = null;

		// fetch the value from the refreshed KPIBean
		value = K_Total_Rejected_Medicare_ClaimsKpiBean.getTarget();

		// if the KPIBean has the value then set this value into the generated access to KPI value bean
		if (value != null) {
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		}
		// otherwise we raise an error,
		else {
			// we need to identify which KPI target has the problem
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Total Rejected Medicare Claims",
				"Total_Rejected_Medicare_Claims" );
			// we make up a KPIAccessException send to the KPI Exception Handler
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),
				e,
				execInfo,
				null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}


	private KpiBean K_Percentage_Of_Rejected_Medicare_ClaimsKpiBean = null; 
	private Boolean K_Percentage_Of_Rejected_Medicare_ClaimsKpiBeanNeedsRefresh = true;
      
	/**
	 * Same refresh and failure rules as the other refresh methods, applied to the percentage of
	 * rejected Medicare claims bean.
	 */
	public void refreshK_Percentage_Of_Rejected_Medicare_Claims() throws OMRuntimeException {

		String METHOD = "refreshK_Percentage_Of_Rejected_Medicare_Claims() ";

		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Entry");
		}

		// Refresh the associated kpi bean
		try {
			K_Percentage_Of_Rejected_Medicare_ClaimsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Percentage_Of_Rejected_Medicare_ClaimsKpiBean);
		}
		// the kpi bean refresh failed so we need to report so
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// we need to identify which model bean-kpibean has the problem
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Percentage of Rejected Medicare Claims",
				"Percentage_of_Rejected_Medicare_Claims" );
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
				e,
				execInfo,
				null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// check that the kpi bean was not null
		if (K_Percentage_Of_Rejected_Medicare_ClaimsKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Percentage of Rejected Medicare Claims",
				"Percentage_of_Rejected_Medicare_Claims" );
			KpiAccessException e = new KpiAccessException("KPI Bean was null"); // we makeup a KPI Access Exception
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),
				e,
				execInfo,
				null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if ( logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean="+"/ProcessClaim/Percentage_of_Rejected_Medicare_Claims");
		}

		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Exit");
		}

	}
    
	/**
	 * Returns the current value of the percentage of rejected Medicare claims KPI. A null value is
	 * handed to the handler and may come back as null.
	 */
	public XsDecimal getK_Percentage_Of_Rejected_Medicare_Claims()throws OMRuntimeException {


		String METHOD = "getK_Percentage_Of_Rejected_Medicare_Claims()";

		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Entry");
		}

		if (K_Percentage_Of_Rejected_Medicare_ClaimsKpiBeanNeedsRefresh){
			refreshK_Percentage_Of_Rejected_Medicare_Claims();
			K_Percentage_Of_Rejected_Medicare_ClaimsKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;

		BigDecimal value = null;

		// fetch the value from the refreshed KPIBean
		value = K_Percentage_Of_Rejected_Medicare_ClaimsKpiBean.getKpiValue();

		// if the KPIBean has the value then set this value into the generated access to KPI value bean
		if (value != null) {
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		}
		// otherwise we raise an error,
		else {
			// we need to identify which KPI has the problem
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Percentage of Rejected Medicare Claims",
				"Percentage_of_Rejected_Medicare_Claims" );
			// we make up a KPIAccessException send to the KPI Exception Handler
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(),
				e,
				execInfo,
				null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}


	/**
	 * Returns the target from the percentage of rejected Medicare claims bean, sharing its single
	 * refresh with the value getter above.
	 */
	public XsDecimal getK_Percentage_Of_Rejected_Medicare_Claims_Target_57()throws OMRuntimeException {


		String METHOD = "getK_Percentage_Of_Rejected_Medicare_Claims_Target_57()";

		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,  "Entry");
		}

		if (K_Percentage_Of_Rejected_Medicare_ClaimsKpiBeanNeedsRefresh){
			refreshK_Percentage_Of_Rejected_Medicare_Claims();
			K_Percentage_Of_Rejected_Medicare_ClaimsKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;

		BigDecimal value = null;

		// fetch the value from the refreshed KPIBean
		value = K_Percentage_Of_Rejected_Medicare_ClaimsKpiBean.getTarget();

		// if the KPIBean has the value then set this value into the generated access to KPI value bean
		if (value != null) {
			if ( logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			ret = new XsDecimal(value);
		}
		// otherwise we raise an error,
		else {
			// we need to identify which KPI target has the problem
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(),
				"Percentage of Rejected Medicare Claims",
				"Percentage_of_Rejected_Medicare_Claims" );
			// we make up a KPIAccessException send to the KPI Exception Handler
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),
				e,
				execInfo,
				null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if ( logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}
}
