/*
 * Serves range boundaries and a current value of KPIs as XsDecimal, read from KpiBean objects that
 * the KPI access service supplies. Each getter first refreshes its KPI's cached bean if that KPI's
 * NeedsRefresh flag is still set, then clears the flag. The four UT getters then search the bean's
 * range list for one range id and return its start or end value, while the AZ getter reads the
 * bean's KPI value directly. A missing bean or range is reported through MCExceptionHandler and
 * aborts with StopFurtherExecutionException; a null value is reported but not thrown here, so the
 * getter returns null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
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

public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context { 
	/**
	 * Source class name for the FINER "value received" and "refreshed" records, while entry and
	 * exit traces use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = getClass().getName();

	/**
	 * Ends with a colon, so the FINEST entry and exit records carry a source class string that
	 * differs from the logger's own name.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	/**
	 * One static logger shared by every instance, bound to the runtimeMessages resource bundle for
	 * its message lookups.
	 */
	private static Logger logger =	    	Logger.getLogger(
		   	    	"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
			   	    	"com.ibm.wbimonitor.server.common.runtimeMessages");


	/**
	 * Must be set before any AZ refresh runs: refreshK_Total_No_Of_Inactive_Patient_In_AZ
	 * dereferences it without a null check.
	 */
	protected KpiAccess kpiAccess = null;


	/**
	 * Cached bean for the UT KPI, replaced by refreshK_Total_No_Of_Inactive_Patient_In_UT and read
	 * by all four UT range getters.
	 */
	private KpiBean K_Total_No_Of_Inactive_Patient_In_UTKpiBean = null;
	/**
	 * Starts true so the first UT getter triggers a refresh; this class only ever sets it to
	 * false, so later calls on the same instance reuse the cached bean.
	 */
	private Boolean K_Total_No_Of_Inactive_Patient_In_UTKpiBeanNeedsRefresh = true;
	/**
	 * Cached bean for the AZ KPI; null until refreshK_Total_No_Of_Inactive_Patient_In_AZ stores
	 * the bean returned by kpiAccess.
	 */
	private KpiBean K_Total_No_Of_Inactive_Patient_In_AZKpiBean = null;
	/**
	 * Same one-time refresh flag as the UT one, checked and cleared only by
	 * getK_Total_No_Of_Inactive_Patient_In_AZ.
	 */
	private Boolean K_Total_No_Of_Inactive_Patient_In_AZKpiBeanNeedsRefresh = true;
	/**
	 * Returns the start value of the UT KPI's warning range, found by exact range id in the
	 * refreshed bean.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_UT_KR_Warning_242_KS_StartValue_121() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_UT_KR_Warning_242_KS_StartValue_121()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_UT_KR_Warning_242_KS_StartValue_121()","Entry");
		// The flag is cleared only after the refresh returns, so if the refresh throws, the flag
		// stays true and the next call retries it.
		if (K_Total_No_Of_Inactive_Patient_In_UTKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_UT();
			K_Total_No_Of_Inactive_Patient_In_UTKpiBeanNeedsRefresh = false;
		}
		
		KpiRangeBean kpiRangeBean = null;
		// Dereferences the cached bean without a check, relying on the refresh above having left a
		// non-null bean; otherwise this throws NullPointerException.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_UTKpiBean.getKpiRangeBeans();
		// A null range list is handled like a list with no match: kpiRangeBean stays null and the
		// failure branch below runs.
		if (kpiRangeBeans != null) {
			Iterator iter = kpiRangeBeans.iterator();
			while (iter.hasNext()) {
			   KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();
			   // Linear scan for an exact id match, and the first match wins. For example, with
			   // ranges [attention, warning] the loop skips element 0 and picks element 1; a later
			   // duplicate id is never seen.
			   if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_UT/warning")) {
			       kpiRangeBean = currentKpiRangeBean;
			       break;
			   }
			}
		}
		// No warning range: the handler is given the KPI and range identity, and then execution
		// stops with StopFurtherExecutionException wrapping the same exception.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation
				( getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in UT",
						"Total_No._of_Inactive_Patient_in_UT");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation
				(kpiExecInfo,"warning","warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e, execInfo, null,
		              	   getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// The range can exist and still have no start value, which is handled separately below.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_UT_KR_Warning_242_KS_StartValue_121()","KPI Value received from KPI Bean="+value);

			ret = new XsDecimal(value);
		} else {
			// Null start value: the code reports it but does not throw, so ret stays null and is
			// returned unless the handler itself throws.
			KPIExecutionInformation execInfo = new KPIExecutionInformation
				( getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in UT",
						"Total_No._of_Inactive_Patient_in_UT");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable( getConfig(), e, execInfo, null,
		              	   getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_UT_KR_Warning_242_KS_StartValue_121()","Exit:"+ret);
		return ret;
	}
	
	/**
	 * Same refresh, lookup and failure handling as the warning start getter, but returns the
	 * warning range's end value.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_UT_KR_Warning_242_ES_EndValue_121() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_UT_KR_Warning_242_ES_EndValue_121()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_UT_KR_Warning_242_ES_EndValue_121()","Entry");
		if (K_Total_No_Of_Inactive_Patient_In_UTKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_UT();
			K_Total_No_Of_Inactive_Patient_In_UTKpiBeanNeedsRefresh = false;
		}
		
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_UTKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			Iterator iter = kpiRangeBeans.iterator();
			while (iter.hasNext()) {
			   KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();
			   // Looks for the same warning id as the start getter, so both methods read their
			   // bounds from one range bean.
			   if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_UT/warning")) {
			       kpiRangeBean = currentKpiRangeBean;
			       break;
			   }
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation
				( getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in UT",
						"Total_No._of_Inactive_Patient_in_UT");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation
				(kpiExecInfo,"warning","warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e, execInfo, null,
		              	   getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// The end value is read from the same matched range and is checked for null just like the
		// start value.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_UT_KR_Warning_242_ES_EndValue_121()","KPI Value received from KPI Bean="+value);

			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation
				( getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in UT",
						"Total_No._of_Inactive_Patient_in_UT");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable( getConfig(), e, execInfo, null,
		              	   getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_UT_KR_Warning_242_ES_EndValue_121()","Exit:"+ret);
		return ret;
	}
	
	/**
	 * Returns the start value of the UT KPI's attention range. It shares the cached bean and
	 * refresh flag with the warning getters.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_UT_KR_Attention_244_KS_StartValue_122() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_UT_KR_Attention_244_KS_StartValue_122()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_UT_KR_Attention_244_KS_StartValue_122()","Entry");
		if (K_Total_No_Of_Inactive_Patient_In_UTKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_UT();
			K_Total_No_Of_Inactive_Patient_In_UTKpiBeanNeedsRefresh = false;
		}
		
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_UTKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			Iterator iter = kpiRangeBeans.iterator();
			while (iter.hasNext()) {
			   KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();
			   // The attention id differs from the warning id only in its last path segment; a
			   // mismatch here leads to the StopFurtherExecutionException branch.
			   if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_UT/attention")) {
			       kpiRangeBean = currentKpiRangeBean;
			       break;
			   }
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation
				( getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in UT",
						"Total_No._of_Inactive_Patient_in_UT");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation
				(kpiExecInfo,"attention","attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e, execInfo, null,
		              	   getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_UT_KR_Attention_244_KS_StartValue_122()","KPI Value received from KPI Bean="+value);

			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation
				( getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in UT",
						"Total_No._of_Inactive_Patient_in_UT");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable( getConfig(), e, execInfo, null,
		              	   getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_UT_KR_Attention_244_KS_StartValue_122()","Exit:"+ret);
		return ret;
	}
	
	/**
	 * Returns the end value of the UT KPI's attention range, with the same null and missing-range
	 * handling as the other three UT getters.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_UT_KR_Attention_244_ES_EndValue_122() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_UT_KR_Attention_244_ES_EndValue_122()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_UT_KR_Attention_244_ES_EndValue_122()","Entry");
		if (K_Total_No_Of_Inactive_Patient_In_UTKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_UT();
			K_Total_No_Of_Inactive_Patient_In_UTKpiBeanNeedsRefresh = false;
		}
		
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_UTKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			Iterator iter = kpiRangeBeans.iterator();
			while (iter.hasNext()) {
			   KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();
			   if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_UT/attention")) {
			       kpiRangeBean = currentKpiRangeBean;
			       break;
			   }
			}
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation
				( getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in UT",
						"Total_No._of_Inactive_Patient_in_UT");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation
				(kpiExecInfo,"attention","attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e, execInfo, null,
		              	   getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// The end value is taken from the attention range matched above.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_UT_KR_Attention_244_ES_EndValue_122()","KPI Value received from KPI Bean="+value);

			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation
				( getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in UT",
						"Total_No._of_Inactive_Patient_in_UT");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable( getConfig(), e, execInfo, null,
		              	   getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_UT_KR_Attention_244_ES_EndValue_122()","Exit:"+ret);
		return ret;
	}
	
	/**
	 * Replaces the cached AZ bean with the one kpiAccess returns. Any access failure or a null
	 * result is reported and turned into StopFurtherExecutionException, so a normal return always
	 * leaves a non-null bean.
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_AZ() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "refreshK_Total_No_Of_Inactive_Patient_In_AZ() ";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Total_No_Of_Inactive_Patient_In_AZ() ","Entry");
		try {
			// Passes the current bean, which is still null on the first call, and overwrites the
			// field with the result whether or not it is the same object.
			K_Total_No_Of_Inactive_Patient_In_AZKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Inactive_Patient_In_AZKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation  execInfo = new KPIExecutionInformation
				(getKPIContextDefinitionExecutionInformation(),
						 "Total Inactive Patients in AZ","Total_No._of_Inactive_Patient_in_AZ");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable
				( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new  StopFurtherExecutionException(e);
		}
		// A null return from kpiAccess counts as a refresh failure, because the getter below
		// dereferences the bean without checking it.
		if (K_Total_No_Of_Inactive_Patient_In_AZKpiBean == null) {
			KPIExecutionInformation  execInfo = new KPIExecutionInformation
				(getKPIContextDefinitionExecutionInformation(), 
						"Total Inactive Patients in AZ","Total_No._of_Inactive_Patient_in_AZ");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable
				( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new  StopFurtherExecutionException(e);
		} 

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Total_No_Of_Inactive_Patient_In_AZ() ","Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_AZ");
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Total_No_Of_Inactive_Patient_In_AZ() ","Exit");
		return;
	}
	
	/**
	 * Returns the AZ KPI's current value instead of a range bound, so no range lookup takes place.
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_AZ() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_AZ()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_AZ()","Entry");
		// Refresh and flag clearing follow the same order as the UT getters: a failed refresh
		// leaves the flag set so the next call retries.
		if (K_Total_No_Of_Inactive_Patient_In_AZKpiBeanNeedsRefresh) {
			refreshK_Total_No_Of_Inactive_Patient_In_AZ();
			K_Total_No_Of_Inactive_Patient_In_AZKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		// Safe to dereference here because the refresh either stored a non-null bean or threw.
		// That holds only once the flag has been cleared after a successful refresh.
		value = K_Total_No_Of_Inactive_Patient_In_AZKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_No_Of_Inactive_Patient_In_AZ()","KPI Value received from KPI Bean="+value);

			ret = new XsDecimal(value);
		} else {
			// A null KPI value goes to handleKpiValueNullThrowable, the value variant, instead of
			// the range variant; nothing is thrown here, so null is returned.
			KPIExecutionInformation execInfo = new KPIExecutionInformation
				( getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in AZ",
						"Total_No._of_Inactive_Patient_in_AZ");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable( getConfig(), e, execInfo, null,
		              	   getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_No_Of_Inactive_Patient_In_AZ()","Exit:"+ret);
		return ret;
	}
	
}
