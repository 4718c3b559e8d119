/*
 * Serves the boundaries of a KPI's target ranges as XsDecimal values and refreshes the KPI beans
 * that hold them. Five getters read either the start or the end value of the acceptable, warning
 * or attention range of the ND KPI. All five share one refresh flag, so whichever getter runs
 * first triggers refreshK_Total_No_Of_Inactive_Patient_In_ND() and the rest reuse
 * K_Total_No_Of_Inactive_Patient_In_NDKpiBean. Each getter finds its range by exact id in the
 * bean's range list. A missing range is reported through MCExceptionHandler and then aborts with
 * StopFurtherExecutionException. A null boundary value is reported but not thrown here. A separate
 * method re-fetches the OH bean through kpiAccess and treats both an access exception and a null
 * result as fatal.
 */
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
 * Accept Requests (Monitoring Requests) object for a KPI context.
 * Provides accessors for the start and end values of the KPI target ranges.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context {
	
	/**
	 * Taken from the runtime class, so a subclass instance logs its FINER messages under its own
	 * name, while entry and exit traces use the fixed LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Passed as the source class to logp for entry and exit traces, and to every
	 * MCExceptionHandler call so reported failures carry this KPI context's name.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	/**
	 * Static, so every instance of this class writes through the same logger; the second argument
	 * names the resource bundle used to localise message keys.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Used to access the KPI Access object that is provided by the Monitor system.
	 * This is used to refresh the KPI target ranges when this class refreshes the KPI data.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * KpiBean Objects from Kpi Access
	 */
	private KpiBean K_Total_No_Of_Inactive_Patient_In_NDKpiBean = null;			//private member save the Kpi Bean
	/**
	 * Starts true so the first call to any of the five ND getters refreshes the bean; the getters
	 * only ever clear it, after which later calls reuse the cached bean.
	 */
	private Boolean K_Total_No_Of_Inactive_Patient_In_NDKpiBeanNeedsRefresh = true;	//private member to hold refresh required state
	/**
	 * Holds the bean returned by the last refreshK_Total_No_Of_Inactive_Patient_In_OH call; its
	 * current value is what that method hands to kpiAccess.
	 */
	private KpiBean K_Total_No_Of_Inactive_Patient_In_OHKpiBean = null;			//private member save the Kpi Bean

	/**
	 * KPI Target getters
	 */
	/**
	 *
	 * @return XsDecimal
	 * @throws OMRuntimeException 
	 * 
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_ND_KR_Acceptable_306_ES_EndValue_153()  throws OMRuntimeException{
		// Used only as the source-method argument of the log calls below.
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_ND_KR_Acceptable_306_ES_EndValue_153()";
		// The level check avoids the logp call when FINEST tracing is off.
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// The flag is shared by all five ND getters, so call order among them does not matter;
		// only the first one pays for the refresh.
		if (this.K_Total_No_Of_Inactive_Patient_In_NDKpiBeanNeedsRefresh == true) {
			//need to refresh KPI's due to Bean being out of date
			//refresh the value
			refreshK_Total_No_Of_Inactive_Patient_In_ND();
			// Cleared only after the refresh returns normally; if the refresh throws, the flag
			// stays true and the next getter call tries again.
			this.K_Total_No_Of_Inactive_Patient_In_NDKpiBeanNeedsRefresh = false;
		}

		//get the range
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_NDKpiBean.getKpiRangeBeans();
		
		// Stays null when the list is null, empty or has no matching id, and all three cases take
		// the same failure path below.
		KpiRangeBean kpiRangeBean = null;
		
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The comparison is exact and case-sensitive, and the loop stops at the first
				// match, so if ids repeat the earliest one in the list wins.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_ND/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		// The handler is called first so the failure is recorded with the range context
		// ("acceptable"); the following throw then stops this evaluation whatever the handler did.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in ND", "Total_No._of_Inactive_Patient_in_ND");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),  logger,  LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;		//to hold the generated XsDecimal value
		BigDecimal value = null;		//to hold the KPI value from the KPI Bean 

		// The acceptable getter reads only the upper boundary; a range whose end is open may come
		// back as null and takes the else branch.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			
			ret = new XsDecimal(value);
		} else {
			// This path builds only KPI-level execution information, without a range object. If
			// the handler returns normally, ret stays null and the getter returns null instead of
			// throwing.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in ND", "Total_No._of_Inactive_Patient_in_ND");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),  logger,  LOGGER_NAME);		
		}
			
		// Logs "Exit:null" when the value was missing, which distinguishes the null-value path in
		// traces.
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}
	/**
	 *
	 * @return XsDecimal
	 * @throws OMRuntimeException 
	 * 
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_ND_KR_Warning_308_KS_StartValue_154()  throws OMRuntimeException{
		// Same steps as the acceptable getter, but it matches the warning range and reads its
		// lower boundary.
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_ND_KR_Warning_308_KS_StartValue_154()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// Shares the ND refresh flag; for example, if the acceptable getter already ran, this
		// block is skipped and the cached bean is read.
		if (this.K_Total_No_Of_Inactive_Patient_In_NDKpiBeanNeedsRefresh == true) {
			//need to refresh KPI's due to Bean being out of date
			//refresh the value
			refreshK_Total_No_Of_Inactive_Patient_In_ND();
			this.K_Total_No_Of_Inactive_Patient_In_NDKpiBeanNeedsRefresh = false;
		}

		//get the range
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_NDKpiBean.getKpiRangeBeans();
		
		KpiRangeBean kpiRangeBean = null;
		
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The warning start and end getters match the same id, so both boundaries come
				// from one range bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_ND/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in ND", "Total_No._of_Inactive_Patient_in_ND");
			// "warning" is passed as both range arguments, mirroring how the acceptable getter
			// passes "acceptable".
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),  logger,  LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;		//to hold the generated XsDecimal value
		BigDecimal value = null;		//to hold the KPI value from the KPI Bean 

		// Start value instead of end value is the only difference from the next getter.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in ND", "Total_No._of_Inactive_Patient_in_ND");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),  logger,  LOGGER_NAME);		
		}
			
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}
	/**
	 *
	 * @return XsDecimal
	 * @throws OMRuntimeException 
	 * 
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_ND_KR_Warning_308_ES_EndValue_154()  throws OMRuntimeException{
		// Reads the upper boundary of the same warning range whose lower boundary the previous
		// getter returns.
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_ND_KR_Warning_308_ES_EndValue_154()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if (this.K_Total_No_Of_Inactive_Patient_In_NDKpiBeanNeedsRefresh == true) {
			//need to refresh KPI's due to Bean being out of date
			//refresh the value
			refreshK_Total_No_Of_Inactive_Patient_In_ND();
			this.K_Total_No_Of_Inactive_Patient_In_NDKpiBeanNeedsRefresh = false;
		}

		//get the range
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_NDKpiBean.getKpiRangeBeans();
		
		KpiRangeBean kpiRangeBean = null;
		
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// Same id as the warning start getter, so the pair describes one interval, such as
				// start 10 and end 20 when the bean holds those values.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_ND/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in ND", "Total_No._of_Inactive_Patient_in_ND");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),  logger,  LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;		//to hold the generated XsDecimal value
		BigDecimal value = null;		//to hold the KPI value from the KPI Bean 

		// A null end here is reported through the value-null handler and does not abort, so
		// callers may receive null.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in ND", "Total_No._of_Inactive_Patient_in_ND");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),  logger,  LOGGER_NAME);		
		}
			
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}
	/**
	 *
	 * @return XsDecimal
	 * @throws OMRuntimeException 
	 * 
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_ND_KR_Attention_310_KS_StartValue_155()  throws OMRuntimeException{
		// Reads the lower boundary of the attention range, following the same refresh, scan,
		// report and convert steps.
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_ND_KR_Attention_310_KS_StartValue_155()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if (this.K_Total_No_Of_Inactive_Patient_In_NDKpiBeanNeedsRefresh == true) {
			//need to refresh KPI's due to Bean being out of date
			//refresh the value
			refreshK_Total_No_Of_Inactive_Patient_In_ND();
			this.K_Total_No_Of_Inactive_Patient_In_NDKpiBeanNeedsRefresh = false;
		}

		//get the range
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_NDKpiBean.getKpiRangeBeans();
		
		KpiRangeBean kpiRangeBean = null;
		
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// A bean that lists acceptable, warning and attention ranges in that order is
				// scanned up to the third entry before this getter stops.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_ND/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in ND", "Total_No._of_Inactive_Patient_in_ND");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),  logger,  LOGGER_NAME);
			
			// Thrown after the handler call, so a missing attention range halts evaluation just as
			// a missing warning or acceptable range does.
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;		//to hold the generated XsDecimal value
		BigDecimal value = null;		//to hold the KPI value from the KPI Bean 

		// Wrapped into a new XsDecimal only when non-null; no rounding or scale change is done
		// here.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in ND", "Total_No._of_Inactive_Patient_in_ND");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),  logger,  LOGGER_NAME);		
		}
			
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}
	/**
	 *
	 * @return XsDecimal
	 * @throws OMRuntimeException 
	 * 
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_ND_KR_Attention_310_ES_EndValue_155()  throws OMRuntimeException{
		// Upper boundary of the attention range; it pairs with the previous getter as the warning
		// and acceptable ones do.
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_ND_KR_Attention_310_ES_EndValue_155()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if (this.K_Total_No_Of_Inactive_Patient_In_NDKpiBeanNeedsRefresh == true) {
			//need to refresh KPI's due to Bean being out of date
			//refresh the value
			refreshK_Total_No_Of_Inactive_Patient_In_ND();
			this.K_Total_No_Of_Inactive_Patient_In_NDKpiBeanNeedsRefresh = false;
		}

		//get the range
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_NDKpiBean.getKpiRangeBeans();
		
		KpiRangeBean kpiRangeBean = null;
		
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The same attention id as the start getter, so the two attention boundaries come
				// from one KpiRangeBean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_ND/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in ND", "Total_No._of_Inactive_Patient_in_ND");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),  logger,  LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;		//to hold the generated XsDecimal value
		BigDecimal value = null;		//to hold the KPI value from the KPI Bean 

		// As in the other getters, a null value leads to a null return unless the handler throws.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in ND", "Total_No._of_Inactive_Patient_in_ND");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),  logger,  LOGGER_NAME);		
		}
			
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}
	
	/**
	 * Refreshes the value and target ranges of the OH KPI bean.
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_OH()  throws OMRuntimeException{
		// Unlike the ND getters, this method checks no refresh flag and calls kpiAccess every time
		// it is invoked.
		final String METHOD = "refreshK_Total_No_Of_Inactive_Patient_In_OH() ";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		try {
			// The field is overwritten with whatever bean the access object returns, so later
			// reads see the refreshed value and target ranges rather than the bean passed in.
			K_Total_No_Of_Inactive_Patient_In_OHKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Inactive_Patient_In_OHKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in OH", "Total_No._of_Inactive_Patient_in_OH");
			// The failure is recorded with OH execution information before the wrapped exception
			// is thrown, and the field keeps its previous bean.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);			
			throw new StopFurtherExecutionException(e);		
		}
		
		// A null return from the refresh is treated as a failure just as an exception is; at this
		// point the field has already been set to null.
		if (K_Total_No_Of_Inactive_Patient_In_OHKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in OH", "Total_No._of_Inactive_Patient_in_OH");
			// Built from the server-common KpiAccessException, the imported one, since no SPI
			// exception exists on this path.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);			
			throw new StopFurtherExecutionException(e);		
		}
				
		// Logs the KPI id string rather than the bean, so the trace shows which KPI was refreshed
		// but not its values.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME,  METHOD, "Refreshed KPI Bean=" + "/HealthcarePayer/Total_No._of_Inactive_Patient_in_OH");
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME,  METHOD, "Exit");
	}
	
}
