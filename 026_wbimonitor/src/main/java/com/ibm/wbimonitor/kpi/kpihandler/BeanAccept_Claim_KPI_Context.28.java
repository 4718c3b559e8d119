/*
 * Supplies KPI values and range bounds for an Accept_Claim KPI context by reading KpiBean objects
 * fetched through kpiAccess. Each getter first checks a per-KPI refresh flag and refreshes the
 * bean once if the flag is set. It then reads either the KPI value or a named range's start or
 * end, and wraps the BigDecimal in an XsDecimal. A failed or null refresh, or a missing range, is
 * reported to MCExceptionHandler and then aborts with StopFurtherExecutionException. A missing
 * value is reported and yields null. The two bean fields and their flags are the state all getters
 * share, so the first getter called for a KPI triggers its refresh.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAccept_Claim_KPI_Context;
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
 * The range getters here cover only the NC KPI and the value getter only the ND KPI. Each getter
 * repeats the same refresh-then-read sequence, so a change to that sequence has to be made in
 * every one.
 */
public class BeanAccept_Claim_KPI_Context extends BaseBeanAccept_Claim_KPI_Context implements Accept_Claim_KPI_Context  {
	/**
	 * Runtime class name, used as the source class in FINER messages, whereas the FINEST entry and
	 * exit traces use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Source-class label for the FINEST traces and the name passed to MCExceptionHandler with
	 * every reported failure; unlike the logger's own name it ends in a colon.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context:";
	/**
	 * Static, so one logger and its message bundle serve every instance; each log call is guarded
	 * by isLoggable so message strings are only built when that level is enabled.
	 */
	private static transient Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Starts null and must be assigned before any refresh runs, since
	 * refreshK_Total_Accepted_Claims_In_ND calls it without a null check.
	 */
	protected KpiAccess kpiAccess = null;
	
	/*
	 * KPI Beans
	 */
	private KpiBean K_Total_Accepted_Claims_In_NCKpiBean = null;
	/**
	 * True until the first refresh; getters clear it only after the refresh call returns, so a
	 * refresh that throws leaves it true and the next getter call retries. No code here sets it
	 * back to true.
	 */
	private Boolean K_Total_Accepted_Claims_In_NCKpiBeanNeedsRefresh = true;
	private KpiBean K_Total_Accepted_Claims_In_NDKpiBean = null;
	/**
	 * Same lazy-refresh rule for the ND KPI; its bean field stays null until
	 * refreshK_Total_Accepted_Claims_In_ND stores a result.
	 */
	private Boolean K_Total_Accepted_Claims_In_NDKpiBeanNeedsRefresh = true;
	


	/*
	 * Returns the start value of the low range of KPI
	 * /ProcessClaim/Total_Accepted_Claims_In_NC
	 */
	
	public XsDecimal  getK_Total_Accepted_Claims_In_NC_KR_Low_56_KS_StartValue_28() throws OMRuntimeException {	
		final String METHOD = "getK_Total_Accepted_Claims_In_NC_KR_Low_56_KS_StartValue_28()";

		if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");}
		// The flag is shared with the other three NC range getters, so whichever of them runs
		// first performs the refresh and the rest reuse the bean.
		if (K_Total_Accepted_Claims_In_NCKpiBeanNeedsRefresh) {
			refreshK_Total_Accepted_Claims_In_NC();
			K_Total_Accepted_Claims_In_NCKpiBeanNeedsRefresh=false;
		}
		// Read after the refresh block, so the NC bean field must be non-null by now; a null range
		// list is tolerated and simply finds no match.
		List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_NCKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator<KpiRangeBean> kpiRangeBeanIter=kpiRangeBeans.iterator(); kpiRangeBeanIter.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) kpiRangeBeanIter.next();
				// Exact id match, and the first matching entry wins if the list holds duplicates.
				// Example: for a list [.../high, .../low] the loop skips high and stops at low.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_NC/low")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// No low range found. The range-level execution info names both the KPI and the range, so
		// the handler can report which bound was missing.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), 
					"Total_Accepted_Claims_In_NC", 
					"Total_Accepted_Claims_In_NC");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, 
					"low", 
					"low");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Thrown after the handler returns, so a missing range always ends the call and never
			// yields a null result.
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Start bound of the low range; the low end getter below differs only in reading
		// getEndValue.
		value = kpiRangeBean.getStartValue(); 
		// Example: a start value of 25 is logged at FINER and returned as XsDecimal 25.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Accepted_Claims_In_NC_KR_Low_56_KS_StartValue_28()","KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		}else{
			// Here only KPI-level info is built, with no range name. Unlike the missing-range
			// case, nothing is thrown, so the method returns null unless the handler itself
			// throws; callers must allow a null bound.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), 
					"Total_Accepted_Claims_In_NC", 
					"Total_Accepted_Claims_In_NC");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);}
		return ret;				
	}


	/*
	 * Returns the end value of the low range of KPI
	 * /ProcessClaim/Total_Accepted_Claims_In_NC
	 */
	
	public XsDecimal  getK_Total_Accepted_Claims_In_NC_KR_Low_56_ES_EndValue_28() throws OMRuntimeException {	
		final String METHOD = "getK_Total_Accepted_Claims_In_NC_KR_Low_56_ES_EndValue_28()";

		if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");}
		// Shares the NC refresh flag, so calling the start getter and then this one refreshes the
		// bean only once.
		if (K_Total_Accepted_Claims_In_NCKpiBeanNeedsRefresh) {
			refreshK_Total_Accepted_Claims_In_NC();
			K_Total_Accepted_Claims_In_NCKpiBeanNeedsRefresh=false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_NCKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator<KpiRangeBean> kpiRangeBeanIter=kpiRangeBeans.iterator(); kpiRangeBeanIter.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) kpiRangeBeanIter.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_NC/low")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), 
					"Total_Accepted_Claims_In_NC", 
					"Total_Accepted_Claims_In_NC");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, 
					"low", 
					"low");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// End bound of the same low range selected by the loop above.
		value = kpiRangeBean.getEndValue(); 
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME,"getK_Total_Accepted_Claims_In_NC_KR_Low_56_ES_EndValue_28()", "KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		}else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), 
					"Total_Accepted_Claims_In_NC", 
					"Total_Accepted_Claims_In_NC");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);}
		return ret;				
	}


	/*
	 * Returns the start value of the high range of KPI
	 * /ProcessClaim/Total_Accepted_Claims_In_NC
	 */
	
	public XsDecimal  getK_Total_Accepted_Claims_In_NC_KR_High_58_KS_StartValue_29() throws OMRuntimeException {	
		final String METHOD = "getK_Total_Accepted_Claims_In_NC_KR_High_58_KS_StartValue_29()";

		if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");}
		if (K_Total_Accepted_Claims_In_NCKpiBeanNeedsRefresh) {
			refreshK_Total_Accepted_Claims_In_NC();
			K_Total_Accepted_Claims_In_NCKpiBeanNeedsRefresh=false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_NCKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator<KpiRangeBean> kpiRangeBeanIter=kpiRangeBeans.iterator(); kpiRangeBeanIter.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) kpiRangeBeanIter.next();
				// Looks up the high range by its full id. If only the low range exists, the scan
				// ends with no match and the call aborts below.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_NC/high")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), 
					"Total_Accepted_Claims_In_NC", 
					"Total_Accepted_Claims_In_NC");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, 
					"high", 
					"high");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Start bound of the high range.
		value = kpiRangeBean.getStartValue(); 
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME,"getK_Total_Accepted_Claims_In_NC_KR_High_58_KS_StartValue_29()", "KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		}else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), 
					"Total_Accepted_Claims_In_NC", 
					"Total_Accepted_Claims_In_NC");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);}
		return ret;				
	}


	/*
	 * Returns the end value of the high range of KPI
	 * /ProcessClaim/Total_Accepted_Claims_In_NC
	 */
	
	public XsDecimal  getK_Total_Accepted_Claims_In_NC_KR_High_58_ES_EndValue_29() throws OMRuntimeException {	
		final String METHOD = "getK_Total_Accepted_Claims_In_NC_KR_High_58_ES_EndValue_29()";

		if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");}
		if (K_Total_Accepted_Claims_In_NCKpiBeanNeedsRefresh) {
			refreshK_Total_Accepted_Claims_In_NC();
			K_Total_Accepted_Claims_In_NCKpiBeanNeedsRefresh=false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_NCKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (Iterator<KpiRangeBean> kpiRangeBeanIter=kpiRangeBeans.iterator(); kpiRangeBeanIter.hasNext();) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) kpiRangeBeanIter.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Accepted_Claims_In_NC/high")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), 
					"Total_Accepted_Claims_In_NC", 
					"Total_Accepted_Claims_In_NC");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, 
					"high", 
					"high");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// End bound of the high range. For a high range of 100 to 200, this returns XsDecimal 200
		// while the start getter returns 100.
		value = kpiRangeBean.getEndValue(); 
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME,"getK_Total_Accepted_Claims_In_NC_KR_High_58_ES_EndValue_29()", "KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		}else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), 
					"Total_Accepted_Claims_In_NC", 
					"Total_Accepted_Claims_In_NC");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);}
		return ret;				
	}


	/*
	 * Refreshes the KPI bean for KPI /ProcessClaim/Total_Accepted_Claims_In_ND
	 */
	public void refreshK_Total_Accepted_Claims_In_ND()
	                         throws OMRuntimeException {
	    final String METHOD = "refreshK_Total_Accepted_Claims_In_ND() ";
	    if ( logger.isLoggable(WsLevel.FINEST )) {
	        logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	    }
	    try {
	    	// Passes the current bean, null on the first refresh, and stores whatever kpiAccess
	    	// returns in the field.
	    	K_Total_Accepted_Claims_In_NDKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Accepted_Claims_In_NDKpiBean);
	    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The caught type is the SPI KpiAccessException, not the imported server exception
			// used elsewhere. It is reported at KPI level and the call then aborts.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), 
					"Total_Accepted_Claims_In_ND", 
					"Total_Accepted_Claims_In_ND");
	        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
	    }
	    // A refresh that returns null is treated like an access failure, so when this method
	    // returns normally the ND bean is non-null.
	    if (K_Total_Accepted_Claims_In_NDKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), 
					"Total_Accepted_Claims_In_ND", 
					"Total_Accepted_Claims_In_ND");
	    	KpiAccessException e = new KpiAccessException("KPI Bean was null");
	    	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
	    }

	
	    // Reached only after a refresh that produced a non-null bean.
	    if (   logger.isLoggable(WsLevel.FINER)  ) {
	        logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ProcessClaim/Total_Accepted_Claims_In_ND");
	    }
	    if ( logger.isLoggable(WsLevel.FINEST )) {
	        logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	    }
	}


	/*
	 * Returns the current value of the KPI /ProcessClaim/Total_Accepted_Claims_In_ND
	 */
	
	public XsDecimal  getK_Total_Accepted_Claims_In_ND() throws OMRuntimeException {	
		final String METHOD = "getK_Total_Accepted_Claims_In_ND()";


		if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");}
		// Lazy refresh for the ND KPI. If the refresh throws, the flag stays true and the
		// exception propagates to the caller.
		if (K_Total_Accepted_Claims_In_NDKpiBeanNeedsRefresh) {
			refreshK_Total_Accepted_Claims_In_ND();
			K_Total_Accepted_Claims_In_NDKpiBeanNeedsRefresh=false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the KPI's current value rather than a range bound; the refresh check above ensures
		// the bean is non-null on the first call.
		value = K_Total_Accepted_Claims_In_NDKpiBean.getKpiValue(); 
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME,"getK_Total_Accepted_Claims_In_ND()", "KPI Value received from KPI Bean="+value);
			ret = new XsDecimal(value);
		}else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), 
					"Total_Accepted_Claims_In_ND", 
					"Total_Accepted_Claims_In_ND");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// Reported through the value-null handler; the method then returns null unless that
			// handler throws.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);}
		return ret;				
	}

 
}
