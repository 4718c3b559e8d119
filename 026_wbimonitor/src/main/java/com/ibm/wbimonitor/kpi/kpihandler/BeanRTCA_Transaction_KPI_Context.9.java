/*
 * Supplies the "Texas Rejected Claims" KPI's current value, target and acceptable range start and
 * end values as XsDecimal results, reading them from a KpiBean cached in a field. Every public
 * getter first checks a needs-refresh flag and, if it is set, calls the refresh method, which
 * replaces the cached bean with the one returned by kpiAccess.refreshKpiValueTargetRanges. Four
 * private setters load other KPI beans through kpiAccess by id and version into their own fields.
 * Every failure is reported to MCExceptionHandler with execution information naming the KPI.
 * Lookup, refresh and range-lookup failures then throw StopFurtherExecutionException, while a null
 * value or bound only reaches the handler and leaves the getter's result null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRTCA_Transaction_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation;

import java.util.logging.Logger;

public class BeanRTCA_Transaction_KPI_Context extends BaseBeanRTCA_Transaction_KPI_Context implements
		RTCA_Transaction_KPI_Context {
	
	/**
	 * Taken from the runtime class, so a subclass logs under its own name; the FINER "received",
	 * "refreshed" and value messages use this as their source class.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Used as the source-class argument of every Entry and Exit trace and handed to each
	 * MCExceptionHandler call together with the logger.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";

	/**
	 * One logger shared by all instances, bound to a resource bundle of runtime messages.
	 */
	private static java.util.logging.Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Used by every fetch and refresh; it must be non-null before any of them runs, because each
	 * one dereferences it directly.
	 */
	protected KpiAccess kpiAccess = null;
	
	/**
	 * Starts null and is replaced on each refresh; the getters read the value, target and range
	 * beans from whatever it holds at that point.
	 */
	private KpiBean K_Texas_Rejected_ClaimsKpiBean 				 = null;
	/**
	 * Starts true, so the first getter call on an instance performs the refresh; a getter sets it
	 * to false only after the refresh returns normally.
	 */
	private Boolean K_Texas_Rejected_ClaimsKpiBeanNeedsRefresh   = true;
	
	/**
	 * Each of these fields is filled only by its own private setter below and stays null until
	 * that setter succeeds.
	 */
	private KpiBean K_Total_Dental_ClaimsKpiBean 				 = null;
	private KpiBean K_Total_Medicare_ClaimsKpiBean 				 = null;
	private KpiBean K_Total_Individual_ClaimsKpiBean 			 = null;
	private KpiBean K_Total_Group_ClaimsKpiBean 				 = null;


	
	/**
	 * Loads the bean into its field in three stages: fetch by id and version, reject a failed or
	 * null result, then trace the success.
	 */
	private void setK_Total_Dental_ClaimsKpiBean() throws OMRuntimeException  {
		final String METHOD = "setK_Total_Dental_ClaimsKpiBean()";
		
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// A checked access failure is not passed on as such; it is reported and then turned into
		// StopFurtherExecutionException so that processing stops.
		try {

			// Requests the bean without its value, keyed by the KPI path and the same version
			// number that every lookup in this class passes.
			K_Total_Dental_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Total_Dental_Claims", 20091031000434l);

		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			
			// The display name and the id given here identify the KPI in the handler's report.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Dental Claims", "Total_Dental_Claims");
			
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}

		// A null result without an exception is treated as a failure too, so callers can count on
		// a non-null field once this method returns.
		if (K_Total_Dental_ClaimsKpiBean == null) {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Dental Claims", "Total_Dental_Claims");

			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}

		// The success message names CLASSNAME as its source, while the Entry and Exit traces name
		// LOGGER_NAME.
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/Total_Dental_Claims");
		}

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	/**
	 * Same fetch, null check and report sequence as the dental setter, applied to the Medicare KPI
	 * id and its own field.
	 */
	private void setK_Total_Medicare_ClaimsKpiBean() throws OMRuntimeException  {
		final String METHOD = "setK_Total_Medicare_ClaimsKpiBean()";
		
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		try {

			K_Total_Medicare_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Total_Medicare_Claims", 20091031000434l);

		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Medicare Claims", "Total_Medicare_Claims");
			
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}

		if (K_Total_Medicare_ClaimsKpiBean == null) {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Medicare Claims", "Total_Medicare_Claims");

			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/Total_Medicare_Claims");
		}

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	/**
	 * Same sequence as the other setters, for the individual-claims KPI id.
	 */
	private void setK_Total_Individual_ClaimsKpiBean() throws OMRuntimeException  {
		final String METHOD = "setK_Total_Individual_ClaimsKpiBean()";
		
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		try {

			K_Total_Individual_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Total_Individual_Claims", 20091031000434l);

		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Individual Claims", "Total_Individual_Claims");
			
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}

		if (K_Total_Individual_ClaimsKpiBean == null) {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Individual Claims", "Total_Individual_Claims");

			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/Total_Individual_Claims");
		}

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	/**
	 * Same sequence as the other setters, for the group-claims KPI id.
	 */
	private void setK_Total_Group_ClaimsKpiBean() throws OMRuntimeException  {
		final String METHOD = "setK_Total_Group_ClaimsKpiBean()";
		
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		try {

			K_Total_Group_ClaimsKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/ProcessClaim/Total_Group_Claims", 20091031000434l);

		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Group Claims", "Total_Group_Claims");
			
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}

		if (K_Total_Group_ClaimsKpiBean == null) {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Group Claims", "Total_Group_Claims");

			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, METHOD, "Received KPI Bean=/ProcessClaim/Total_Group_Claims");
		}

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	

	/**
	 * Public, so a caller can force a reload; the getters call it only while the needs-refresh
	 * flag is true, and calling it does not change that flag.
	 */
	public void refreshK_Texas_Rejected_Claims() throws OMRuntimeException  {
		final String METHOD = "refreshK_Texas_Rejected_Claims() ";

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		try {
			// Hands over the bean currently held and stores whatever comes back, so the getters
			// then read the refreshed value, target and ranges.
			K_Texas_Rejected_ClaimsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Texas_Rejected_ClaimsKpiBean);

		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Texas Rejected Claims", "Texas_Rejected_Claims");
			
			// Refresh failures go to the refresh-specific handler rather than the one the setters
			// use.
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}


		// The stored result is checked after assignment, so a null return fails here instead of in
		// a getter's later dereference.
		if (K_Texas_Rejected_ClaimsKpiBean == null) {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Texas Rejected Claims", "Texas_Rejected_Claims");
			
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
			logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ProcessClaim/Texas_Rejected_Claims");
		}

		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	
	/**
	 * Returns the KPI value wrapped as XsDecimal. Example: with the flag set, the first call
	 * refreshes, clears the flag and reads the value; a second call skips the refresh and reads
	 * the same cached bean.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Texas_Rejected_Claims() throws OMRuntimeException {
		final String METHOD = "getK_Texas_Rejected_Claims()";
		
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// The flag is cleared only after refreshK_Texas_Rejected_Claims returns; if the refresh
		// throws, the flag stays true and the next getter tries again.
		if(K_Texas_Rejected_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Texas_Rejected_Claims();
			K_Texas_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
		
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		java.math.BigDecimal value = null;

		// The cached bean is dereferenced without a check; the refresh's null check guarantees it
		// is set whenever the flag has been cleared.
		value = K_Texas_Rejected_ClaimsKpiBean.getKpiValue();
		if (value != null) { // no problems, got a value

			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
				logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}

			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);

		} else {

			// A missing value is reported through the null-value handler, but nothing is thrown
			// here, so if the handler returns, ret stays null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Texas Rejected Claims", "Texas_Rejected_Claims");

			KpiAccessException e = new KpiAccessException("KPI value was null");

			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

		}


		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		// Either the wrapped value or null, the latter only when the KPI value was null and the
		// handler did not throw.
		return ret;
	}
	
	/**
	 * Follows the same refresh-then-read pattern as the value getter, but reads the target.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Texas_Rejected_Claims_Target() throws OMRuntimeException {
		final String METHOD = "getK_Texas_Rejected_Claims_Target()";
		
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if(K_Texas_Rejected_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Texas_Rejected_Claims();
			K_Texas_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
		
		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		java.math.BigDecimal value = null;

		// A null target is sent to the target-specific handler, and if that handler returns, the
		// method returns null.
		value = K_Texas_Rejected_ClaimsKpiBean.getTarget();
		if (value != null) { // no problems, got a value

			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
				logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}

			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);

		} else {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Texas Rejected Claims", "Texas_Rejected_Claims");

			KpiAccessException e = new KpiAccessException("KPI target value was null");

			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

		}


		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return ret;
	}
	
	/**
	 * Returns the start value of the KPI's "acceptable" range, found by scanning the cached bean's
	 * range list for the exact full range id.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Texas_Rejected_Claims_KR_Acceptable_KS_StartValue() throws OMRuntimeException {
		final String METHOD = "getK_Texas_Rejected_Claims_KR_Acceptable_KS_StartValue()";
		
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if(K_Texas_Rejected_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Texas_Rejected_Claims();
			K_Texas_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
		
		// The list is taken from the refreshed bean, so range changes picked up by a refresh show
		// up here.
		java.util.List<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> kpiRangeBeans = K_Texas_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean kpiRangeBean = null;

		// A null list is treated the same as a list with no matching entry and falls through to
		// the failure branch below.
		if(kpiRangeBeans != null) {
			for (final com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Exact, case-sensitive match on the full path. Example: with ids
				// ".../unacceptable" and ".../acceptable" in that order, the first is skipped and
				// the second is taken; if two entries shared the id, the earlier one would be
				// used.
				if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Texas_Rejected_Claims/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		// A missing range is reported with range-level execution information, which wraps the KPI
		// information and adds the range's display name and id.
		if (kpiRangeBean == null) {

			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Texas Rejected Claims", "Texas_Rejected_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
			// Unlike a null bound, a missing range stops processing instead of returning null.
			throw new StopFurtherExecutionException(e);
		}

		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		java.math.BigDecimal value = null;

		// Only the start bound is read here; the end-value getter repeats the same lookup and
		// reads the other bound.
		value = kpiRangeBean.getStartValue();
		if (value != null) { // no problems, got a value

			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
				logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}

			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);

		} else {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Texas Rejected Claims", "Texas_Rejected_Claims");

			KpiAccessException e = new KpiAccessException("KPI range value was null");

			// A null bound goes to the range-value handler without a throw, so the method returns
			// null if that handler returns.
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

		}


		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return ret;
	}
	
	/**
	 * Finds the same "acceptable" range in the same way as the start-value getter and returns its
	 * end bound, with the same failure handling.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Texas_Rejected_Claims_KR_Acceptable_ES_EndValue() throws OMRuntimeException {
		final String METHOD = "getK_Texas_Rejected_Claims_KR_Acceptable_ES_EndValue()";
		
		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if(K_Texas_Rejected_ClaimsKpiBeanNeedsRefresh) {
			refreshK_Texas_Rejected_Claims();
			K_Texas_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
		
		// The range list is looked up again rather than shared with the start-value getter, so
		// each call reflects the bean as it is at that moment.
		java.util.List<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> kpiRangeBeans = K_Texas_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean kpiRangeBean = null;

		if(kpiRangeBeans != null) {
			for (final com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Texas_Rejected_Claims/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null) {

			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Texas Rejected Claims", "Texas_Rejected_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}

		com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal ret = null;
		java.math.BigDecimal value = null;

		// The end bound is read from the matched range bean; a null end goes to the range-value
		// handler below.
		value = kpiRangeBean.getEndValue();
		if (value != null) { // no problems, got a value

			if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINER)) {
				logger.logp(com.ibm.websphere.logging.WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}

			ret = new com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal(value);

		} else {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Texas Rejected Claims", "Texas_Rejected_Claims");

			KpiAccessException e = new KpiAccessException("KPI range value was null");

			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

		}


		if (logger.isLoggable(com.ibm.websphere.logging.WsLevel.FINEST)) {
	    	logger.logp(com.ibm.websphere.logging.WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
		return ret;
	}
	
}
