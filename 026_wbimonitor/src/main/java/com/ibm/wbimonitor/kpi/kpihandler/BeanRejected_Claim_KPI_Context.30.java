/*
 * Serves KPI figures for a rejected-claim KPI context as XsDecimal values. It returns the current
 * value and target of K_Total_Rejected_Claims_In_UT, plus the start and end of one named range for
 * each of the two KPIs. Each KPI is held as a KpiBean that is loaded lazily: a getter checks the
 * bean's refresh flag, calls the matching refresh method to reload value, target and ranges
 * through kpiAccess, and then clears the flag. Range getters scan the bean's range list for a
 * fixed range id. A missing bean or range is reported through MCExceptionHandler and then aborts
 * with StopFurtherExecutionException, while a null number is only handed to the handler.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejected_Claim_KPI_Context;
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
 * Per-KPI state lives in paired bean and flag fields; once a flag is cleared nothing in this class
 * sets it back to true, so later calls reuse the bean already loaded.
 */
public class BeanRejected_Claim_KPI_Context  extends  BaseBeanRejected_Claim_KPI_Context implements Rejected_Claim_KPI_Context
{

	//Members
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Used as the source-class argument of the FINEST entry and exit logs and passed to every
	 * MCExceptionHandler call; the FINER value logs use CLASSNAME instead.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context:";

	/**
	 * Static logger shared by all instances and bound to a message resource bundle; every log call
	 * is guarded by isLoggable, so message strings are built only when that level is enabled.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	//Access
	protected com.ibm.wbimonitor.kpi.spi.KpiAccess kpiAccess = null;

	//KPIBean objects and their refresh flags
	private KpiBean K_Total_Rejected_Claims_In_ORKpiBean = null;
	/**
	 * Starts true, so the first getter for K_Total_Rejected_Claims_In_OR calls
	 * refreshK_Total_Rejected_Claims_In_OR before the bean is read.
	 */
	private Boolean K_Total_Rejected_Claims_In_ORKpiBeanNeedsRefresh = true;
	/**
	 * Starts null and is passed as-is to kpiAccess.refreshKpiValueTargetRanges on the first
	 * refresh; after that it holds whatever bean that call returned.
	 */
	private KpiBean K_Total_Rejected_Claims_In_UTKpiBean = null;
	/**
	 * A getter clears this only after refreshK_Total_Rejected_Claims_In_UT returns normally, so a
	 * refresh that throws leaves it true and the next getter tries again.
	 */
	private Boolean K_Total_Rejected_Claims_In_UTKpiBeanNeedsRefresh = true;


	/**
	 * Returns the start value of the attention range of K_Total_Rejected_Claims_In_OR,
	 * refreshing the KPI bean first if needed.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_OR_KR_Attention_198_KS_StartValue_99()
	throws OMRuntimeException {
	    String METHOD = "getK_Total_Rejected_Claims_In_OR_KR_Attention_198_KS_StartValue_99()";
	    if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	    }
		//refresh the kipBean if needed
		if (this.K_Total_Rejected_Claims_In_ORKpiBeanNeedsRefresh) {
			// The refresh must come before the bean is read because the bean field may still be
			// null; the flag is cleared only once the call has returned.
			refreshK_Total_Rejected_Claims_In_OR();
			this.K_Total_Rejected_Claims_In_ORKpiBeanNeedsRefresh = false;
		}
		// getKpiRangeBeans may return null; that case skips the search and falls through to the
		// not-found handling below rather than failing here.
		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_ORKpiBean.getKpiRangeBeans();
		KpiRangeBean  kpiRangeBean = null;
		
		// find the range bean with this range id
		if (kpiRangeBeans != null) {
			// Linear search for the first range whose id equals the fixed path exactly; with
			// duplicate ids the earliest in the list wins, and an empty list leaves kpiRangeBean
			// null.
			Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
			while (iter.hasNext()) {
				KpiRangeBean currentKpiRangeBean = iter.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_OR/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			} //while
		} //if null check
		
		// A missing range is fatal: the handler receives a range-level execution record naming the
		// KPI and the attention range, and StopFurtherExecutionException is thrown after it unless
		// the handler throws first.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_OR","Total_Rejected_Claims_In_OR");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention","attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);	
		}
		
		
	    // ret starts null and is set only when the range supplies a non-null bound.
	    XsDecimal ret = null;
	    BigDecimal value = null;
		// Only the range start is used here; the end of the same range is read by the companion
		// end-value getter.
		value = kpiRangeBean.getStartValue();

		if( value != null)
		{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER , CLASSNAME  , METHOD,  "KPI Value received from KPI Bean=" + value);
			}

		    // For example, a start value of 12.5 from the range bean is returned as an XsDecimal
		    // built from 12.5.
		    ret= new XsDecimal(value);
		}
		else
		{
			// A null bound is reported with a KPI-level rather than range-level execution record
			// and nothing is thrown here, so if the handler returns, the method falls through and
			// returns null.
			KPIExecutionInformation  execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_OR","Total_Rejected_Claims_In_OR");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
	    	MCExceptionHandler.handleKpiRangeValueNullThrowable( this.getConfig(), e , execInfo, null,  this.getCurrentEvent(),  logger, LOGGER_NAME);
		}
		
	    if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit:"+ret);
	    }
		return ret;
	}


	/**
	 * Returns the end value of the attention range of K_Total_Rejected_Claims_In_OR,
	 * refreshing the KPI bean first if needed.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_OR_KR_Attention_198_ES_EndValue_99()
	throws OMRuntimeException {
	    // Same refresh and lookup as the start-value getter for the attention range of this KPI;
	    // only the bound read from the range differs.
	    String METHOD = "getK_Total_Rejected_Claims_In_OR_KR_Attention_198_ES_EndValue_99()";
	    if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	    }
		//refresh the kipBean if needed
		if (this.K_Total_Rejected_Claims_In_ORKpiBeanNeedsRefresh) {
			refreshK_Total_Rejected_Claims_In_OR();
			this.K_Total_Rejected_Claims_In_ORKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_ORKpiBean.getKpiRangeBeans();
		KpiRangeBean  kpiRangeBean = null;
		
		// find the range bean with this range id
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
			while (iter.hasNext()) {
				KpiRangeBean currentKpiRangeBean = iter.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_OR/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			} //while
		} //if null check
		
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_OR","Total_Rejected_Claims_In_OR");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention","attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);	
		}
		
		
	    XsDecimal ret = null;
	    BigDecimal value = null;
		// Reads the end bound instead of the start bound.
		value = kpiRangeBean.getEndValue();

		if( value != null)
		{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER , CLASSNAME  , METHOD,  "KPI Value received from KPI Bean=" + value);
			}

		    ret= new XsDecimal(value);
		}
		else
		{
			// As in the start-value getter, a null end bound goes to the handler and, if that
			// returns, null is returned.
			KPIExecutionInformation  execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_OR","Total_Rejected_Claims_In_OR");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
	    	MCExceptionHandler.handleKpiRangeValueNullThrowable( this.getConfig(), e , execInfo, null,  this.getCurrentEvent(),  logger, LOGGER_NAME);
		}
		
	    if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit:"+ret);
	    }
		return ret;
	}



	/**
	 * Refresh method for K_Total_Rejected_Claims_In_UT.
	 */
	public void refreshK_Total_Rejected_Claims_In_UT() throws OMRuntimeException
	{
		String METHOD = "refreshK_Total_Rejected_Claims_In_UT() ";
	    if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	    }
		try {
			// The current bean, null on the first call, is handed to kpiAccess and the field is
			// overwritten with the result; kpiAccess must be assigned before this runs, since it
			// is dereferenced without a check.
			K_Total_Rejected_Claims_In_UTKpiBean = this.kpiAccess.refreshKpiValueTargetRanges(K_Total_Rejected_Claims_In_UTKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The caught exception is the SPI KpiAccessException, named in full because the
			// imported KpiAccessException is a different class; it is reported and then wrapped in
			// StopFurtherExecutionException.
			KPIExecutionInformation  execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_UT","Total_Rejected_Claims_In_UT");
	    	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable( this.getConfig(), e , execInfo, null,  this.getCurrentEvent(),  logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);	

		}
		// A null result is treated like an access failure, so callers can dereference the bean
		// field once this method returns normally.
		if (K_Total_Rejected_Claims_In_UTKpiBean == null) {
			KPIExecutionInformation  execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_UT","Total_Rejected_Claims_In_UT");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
	    	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable( this.getConfig(), e , execInfo, null,  this.getCurrentEvent(),  logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);	
		}
	    if (logger.isLoggable(WsLevel.FINER)) {
	    	logger.logp(WsLevel.FINER , CLASSNAME, METHOD,  "Refreshed KPI Bean=/ProcessClaim/Total_Rejected_Claims_In_UT");
	    }
	    if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	    }
	    return;
	}//refresh
	

	/**
	 * Returns the value of K_Total_Rejected_Claims_In_UT, refreshing the KPI bean first if needed.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_UT()
	throws OMRuntimeException 
	{
	    String METHOD = "getK_Total_Rejected_Claims_In_UT()";
	    if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	    }

		//refresh the kipBean if needed
		if (this.K_Total_Rejected_Claims_In_UTKpiBeanNeedsRefresh) {
			// Loads K_Total_Rejected_Claims_In_UTKpiBean if needed; it is dereferenced without a
			// null check on the next read.
			refreshK_Total_Rejected_Claims_In_UT();
			this.K_Total_Rejected_Claims_In_UTKpiBeanNeedsRefresh = false;
		}
		
	    XsDecimal ret = null;
	    BigDecimal value = null;
		// Reads the current KPI value, as opposed to the target or range bounds that the other UT
		// getters take from the same bean.
		value = K_Total_Rejected_Claims_In_UTKpiBean.getKpiValue();

		if( value != null)
		{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER , CLASSNAME  , METHOD,  "KPI Value received from KPI Bean=" + value);
			}
		    ret= new XsDecimal(value);
		}
		else
		{
			// A null value is passed to handleKpiValueNullThrowable; if that returns, ret stays
			// null and null is returned.
			KPIExecutionInformation  execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_UT","Total_Rejected_Claims_In_UT");
			KpiAccessException e = new KpiAccessException("KPI value was null");
	    	MCExceptionHandler.handleKpiValueNullThrowable( this.getConfig(), e , execInfo, null,  this.getCurrentEvent(),  logger, LOGGER_NAME);
		}
	    if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	    }
		return ret;
	}//getValue

	/**
	 * Returns the target of K_Total_Rejected_Claims_In_UT, refreshing the KPI bean first if needed.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_UT_Target_50 () throws OMRuntimeException
	{
	    String METHOD = "getK_Total_Rejected_Claims_In_UT_Target_50()";
	    if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	    }
		//refresh the kipBean if needed
		if (this.K_Total_Rejected_Claims_In_UTKpiBeanNeedsRefresh) {
			// Shares its refresh flag with the value and range getters, so whichever UT getter
			// runs first loads the bean for all of them.
			refreshK_Total_Rejected_Claims_In_UT();
			this.K_Total_Rejected_Claims_In_UTKpiBeanNeedsRefresh = false;
		}
	    XsDecimal ret = null;
	    BigDecimal value = null;
		// For example, a target of 40 yields an XsDecimal built from 40; a null target goes to
		// handleKpiTargetValueNullThrowable instead and null is returned if the handler returns.
		value = K_Total_Rejected_Claims_In_UTKpiBean.getTarget();

		if( value != null)
		{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER , CLASSNAME  , METHOD,  "KPI Value received from KPI Bean=" + value);
			}

		    ret= new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation  execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_UT","Total_Rejected_Claims_In_UT");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
	    	MCExceptionHandler.handleKpiTargetValueNullThrowable( this.getConfig(), e , execInfo, null,  this.getCurrentEvent(),  logger, LOGGER_NAME);
		}
	    if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
	    }
		return ret;
	}


	/**
	 * Returns the start value of the acceptable range of K_Total_Rejected_Claims_In_UT,
	 * refreshing the KPI bean first if needed.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_UT_KR_Acceptable_200_KS_StartValue_100()
	throws OMRuntimeException {
	    String METHOD = "getK_Total_Rejected_Claims_In_UT_KR_Acceptable_200_KS_StartValue_100()";
	    if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	    }
		//refresh the kipBean if needed
		if (this.K_Total_Rejected_Claims_In_UTKpiBeanNeedsRefresh) {
			refreshK_Total_Rejected_Claims_In_UT();
			this.K_Total_Rejected_Claims_In_UTKpiBeanNeedsRefresh = false;
		}
		// Same scan as the OR attention lookup, but against the UT bean and the acceptable range
		// id.
		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_UTKpiBean.getKpiRangeBeans();
		KpiRangeBean  kpiRangeBean = null;
		
		// find the range bean with this range id
		if (kpiRangeBeans != null) {
			Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
			while (iter.hasNext()) {
				KpiRangeBean currentKpiRangeBean = iter.next();
				// Only the acceptable range is matched; any other ranges the bean carries are
				// passed over.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_UT/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			} //while
		} //if null check
		
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_UT","Total_Rejected_Claims_In_UT");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable","acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);	
		}
		
		
	    XsDecimal ret = null;
	    BigDecimal value = null;
		// For example, if the acceptable range runs from 0 to 10, this getter returns 0 and the
		// end-value getter returns 10.
		value = kpiRangeBean.getStartValue();

		if( value != null)
		{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER , CLASSNAME  , METHOD,  "KPI Value received from KPI Bean=" + value);
			}

		    ret= new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation  execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_UT","Total_Rejected_Claims_In_UT");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
	    	// A null start bound is reported, not thrown, so the caller can receive null.
	    	MCExceptionHandler.handleKpiRangeValueNullThrowable( this.getConfig(), e , execInfo, null,  this.getCurrentEvent(),  logger, LOGGER_NAME);
		}
		
	    if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit:"+ret);
	    }
		return ret;
	}


	/**
	 * Returns the end value of the acceptable range of K_Total_Rejected_Claims_In_UT,
	 * refreshing the KPI bean first if needed.
	 */
	public XsDecimal getK_Total_Rejected_Claims_In_UT_KR_Acceptable_200_ES_EndValue_100()
	throws OMRuntimeException {
	    String METHOD = "getK_Total_Rejected_Claims_In_UT_KR_Acceptable_200_ES_EndValue_100()";
	    if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	    }
		//refresh the kipBean if needed
		if (this.K_Total_Rejected_Claims_In_UTKpiBeanNeedsRefresh) {
			refreshK_Total_Rejected_Claims_In_UT();
			this.K_Total_Rejected_Claims_In_UTKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_UTKpiBean.getKpiRangeBeans();
		KpiRangeBean  kpiRangeBean = null;
		
		// find the range bean with this range id
		if (kpiRangeBeans != null) {
			// The end-value getter repeats the scan rather than keeping the found range, so each
			// call walks the list again.
			Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
			while (iter.hasNext()) {
				KpiRangeBean currentKpiRangeBean = iter.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_UT/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			} //while
		} //if null check
		
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total_Rejected_Claims_In_UT","Total_Rejected_Claims_In_UT");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable","acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// Thrown after the handler call so that no bound is returned without a matching
			// acceptable range.
			throw new StopFurtherExecutionException(e);	
		}
		
		
	    XsDecimal ret = null;
	    BigDecimal value = null;
		// Reads the end bound of the acceptable range.
		value = kpiRangeBean.getEndValue();

		if( value != null)
		{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER , CLASSNAME  , METHOD,  "KPI Value received from KPI Bean=" + value);
			}

		    ret= new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation  execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_UT","Total_Rejected_Claims_In_UT");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
	    	// A null end bound goes to the handler; if that returns, null is returned.
	    	MCExceptionHandler.handleKpiRangeValueNullThrowable( this.getConfig(), e , execInfo, null,  this.getCurrentEvent(),  logger, LOGGER_NAME);
		}
		
	    if (logger.isLoggable(WsLevel.FINEST)) {
	    	logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Exit:"+ret);
	    }
		return ret;
	}

}//class
