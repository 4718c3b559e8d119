/*
 * Serves figures for two KPIs, an inactive-patient count scoped to TN and an overall
 * inactive-patient count, as XsDecimal values read from cached KpiBean objects. Each getter checks
 * its KPI's refresh flag, refreshes the cached bean once if the flag is set, clears the flag, and
 * then reads the KPI value, the target, or the start or end of a range found by a fixed range id.
 * A missing bean or range is reported to MCExceptionHandler and ends execution with
 * StopFurtherExecutionException. A null value is only reported, so the getter returns null if the
 * handler returns normally. The only shared state is the two cached beans and their flags, which
 * the getters move only from true to false.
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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context{

	/**
	 * Holds the runtime class name and is used as the source class in the FINER value logs, while
	 * LOGGER_NAME is used for entry and exit traces and error handling.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Passed as the source class to logp and as the logger name to every MCExceptionHandler call,
	 * so handler output points at this context.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";

	/**
	 * Binds the runtime message resource bundle so localized message keys logged through this
	 * logger can be resolved.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Stays null until assigned from outside this class, and refreshK_Total_No_Of_Inactive_Patient
	 * dereferences it, so it must be set before the first getter for that KPI runs.
	 */
	protected KpiAccess kpiAccess = null;
	
		/**
		 * Cached bean for the TN-scoped KPI; the attention-range getters read it after the refresh
		 * guarded by the flag below.
		 */
		private KpiBean K_Total_No_Of_Inactive_Patient_In_TNKpiBean = null;
		/**
		 * Starts true so the first getter call triggers a refresh; getters set it false afterwards
		 * and nothing in this class sets it back to true.
		 */
		private Boolean  K_Total_No_Of_Inactive_Patient_In_TNKpiBeanNeedsRefresh = true;
		/**
		 * Cached bean for the overall KPI, replaced on each refresh by whatever kpiAccess returns.
		 */
		private KpiBean K_Total_No_Of_Inactive_PatientKpiBean = null;
		/**
		 * Shared by the value, target and low-range getters, so whichever of them runs first does
		 * the single refresh and the others reuse the bean.
		 */
		private Boolean  K_Total_No_Of_Inactive_PatientKpiBeanNeedsRefresh = true;
	
		/**
		 * Get Start Value of Range attention of KPI: Total_No._of_Inactive_Patient_in_TN
		 **/
		public XsDecimal getK_Total_No_Of_Inactive_Patient_In_TN_KR_Attention_484_KS_StartValue_242()
			throws OMRuntimeException
		{
			String METHOD = "getK_Total_No_Of_Inactive_Patient_In_TN_KR_Attention_484_KS_StartValue_242()";		
			if (logger.isLoggable(WsLevel.FINEST))
			{
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			}
			
			// Refreshes lazily. The flag is cleared only after the refresh returns, so a refresh
			// that throws leaves it true and the next call tries again.
			if (K_Total_No_Of_Inactive_Patient_In_TNKpiBeanNeedsRefresh == true)
			{
				refreshK_Total_No_Of_Inactive_Patient_In_TN();
				K_Total_No_Of_Inactive_Patient_In_TNKpiBeanNeedsRefresh = false;
			}
			
			// Dereferences the cached bean directly and relies on the refresh step having left it
			// non-null.
			List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_TNKpiBean.getKpiRangeBeans();
			KpiRangeBean kpiRangeBean = null;
			if (kpiRangeBeans != null)
			{
				Iterator iterator = kpiRangeBeans.iterator();
				while (iterator.hasNext())
				{
					KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
					// Compares against the full range id, and the break keeps the first match. If
					// the list holds ".../low" and then ".../attention", the second element is
					// chosen.
					if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_TN/attention"))
					{
						kpiRangeBean = currentKpiRangeBean;
						break;
					}
				}
			}
			// Covers both a null range list and a list without the attention id. Both are treated
			// as an access failure that stops execution.
			if (kpiRangeBean == null)
			{
				/** Log some type of error here and throw exception **/
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in TN", "Total_No._of_Inactive_Patient_in_TN");
				// Wraps the KPI information with the range id and name so the handler can report
				// which range was missing.
				KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
				KpiAccessException th = new KpiAccessException("KPI Range Bean was null");		
				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), th, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);	
				// Is thrown after the handler call so that execution always stops here, whatever
				// the handler itself does.
				throw new StopFurtherExecutionException(th);
			}
			XsDecimal ret = null;
			BigDecimal value = null;
			// For a range whose start is 10.5, the result is an XsDecimal wrapping 10.5.
			value = kpiRangeBean.getStartValue();
			if (value != null)
			{
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
				}
				ret = new XsDecimal(value);
			}	
			else
			{
				/** Report the missing value to the exception handler **/
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in TN", "Total_No._of_Inactive_Patient_in_TN");
				KpiAccessException th = new KpiAccessException("KPI range value was null");		
				// Only reports the problem. If the handler returns, ret is still null and the
				// caller receives null instead of an exception.
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), th, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			if (logger.isLoggable(WsLevel.FINEST))
			{
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
			}
			return ret;
		}
		
		
		/**
		 * Get End Value of Range attention of KPI: Total_No._of_Inactive_Patient_in_TN
		 **/
		public XsDecimal getK_Total_No_Of_Inactive_Patient_In_TN_KR_Attention_484_ES_EndValue_242()
			throws OMRuntimeException
		{
			// Follows the same path as the attention start-value getter. Only the accessor on the
			// matched range differs.
			String METHOD = "getK_Total_No_Of_Inactive_Patient_In_TN_KR_Attention_484_ES_EndValue_242()";		
			if (logger.isLoggable(WsLevel.FINEST))
			{
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			}
			
			// Uses the same TN flag as the start-value getter, so calling both causes at most one
			// refresh.
			if (K_Total_No_Of_Inactive_Patient_In_TNKpiBeanNeedsRefresh == true)
			{
				refreshK_Total_No_Of_Inactive_Patient_In_TN();
				K_Total_No_Of_Inactive_Patient_In_TNKpiBeanNeedsRefresh = false;
			}
			
			List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_TNKpiBean.getKpiRangeBeans();
			KpiRangeBean kpiRangeBean = null;
			if (kpiRangeBeans != null)
			{
				Iterator iterator = kpiRangeBeans.iterator();
				while (iterator.hasNext())
				{
					KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
					if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_TN/attention"))
					{
						kpiRangeBean = currentKpiRangeBean;
						break;
					}
				}
			}
			if (kpiRangeBean == null)
			{
				/** Log some type of error here and throw exception **/
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in TN", "Total_No._of_Inactive_Patient_in_TN");
				KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
				KpiAccessException th = new KpiAccessException("KPI Range Bean was null");		
				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), th, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);	
				throw new StopFurtherExecutionException(th);
			}
			XsDecimal ret = null;
			BigDecimal value = null;
			// Reads the end of the attention range; a null end is reported but does not throw
			// here.
			value = kpiRangeBean.getEndValue();
			if (value != null)
			{
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
				}
				ret = new XsDecimal(value);
			}	
			else
			{
				/** Report the missing value to the exception handler **/
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in TN", "Total_No._of_Inactive_Patient_in_TN");
				KpiAccessException th = new KpiAccessException("KPI range value was null");		
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), th, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			if (logger.isLoggable(WsLevel.FINEST))
			{
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
			}
			return ret;
		}
		
		/**
		 * Refreshes KPI: Total_No._of_Inactive_patient
		 **/
		public void refreshK_Total_No_Of_Inactive_Patient()
			throws OMRuntimeException
		{		
			// Loads or reloads the overall KPI bean through kpiAccess. The getters call it before
			// they clear their shared flag.
			String METHOD = "refreshK_Total_No_Of_Inactive_Patient() ";
			if (logger.isLoggable(WsLevel.FINEST))
			{
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			}
			try
			{
				// Passes in the current cached bean, which is null on the first call, and stores
				// the returned bean in its place.
				K_Total_No_Of_Inactive_PatientKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Inactive_PatientKpiBean);
			}
			catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
			{
				/** Log some type of error here and throw exception **/
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive patients", "Total_No._of_Inactive_patient");
				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);	
				throw new StopFurtherExecutionException(e);
			}
			// Guards against the provider returning null. Without this check, every getter would
			// fail when it dereferences the bean.
			if (K_Total_No_Of_Inactive_PatientKpiBean == null)
			{
				/** Log some type of error here and throw exception **/
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive patients", "Total_No._of_Inactive_patient");
				KpiAccessException th = new KpiAccessException("KPI Bean was null");		
				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), th, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);	
				throw new StopFurtherExecutionException(th);
			}
			
			// Reached only when a non-null bean is cached, so the log line confirms a usable bean.
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Inactive_patient");
			}
			if (logger.isLoggable(WsLevel.FINEST))
			{
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
			}
		}
		
		
		
		/**
		 * Get Value of KPI: Total_No._of_Inactive_patient
		 **/
		public XsDecimal getK_Total_No_Of_Inactive_Patient()
			throws OMRuntimeException
		{
			String METHOD = "getK_Total_No_Of_Inactive_Patient()";		
			if (logger.isLoggable(WsLevel.FINEST))
			{
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			}
			
			// Refresh guard shared with the target and low-range getters of the same KPI.
			if (K_Total_No_Of_Inactive_PatientKpiBeanNeedsRefresh == true)
			{
				refreshK_Total_No_Of_Inactive_Patient();
				K_Total_No_Of_Inactive_PatientKpiBeanNeedsRefresh = false;
			}
			
			XsDecimal ret = null;
			BigDecimal value = null;
			// Reads the current KPI value. A null value means no figure is available, not a zero
			// count.
			value = K_Total_No_Of_Inactive_PatientKpiBean.getKpiValue();
			if (value != null)
			{
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
				}
				ret = new XsDecimal(value);
			}	
			else
			{
				/** Report the missing value to the exception handler **/
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive patients", "Total_No._of_Inactive_patient");
				// Uses the value-null handler, unlike the range getters, so the report is
				// classified as a missing KPI value.
				KpiAccessException th = new KpiAccessException("KPI value was null");		
				MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), th, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			if (logger.isLoggable(WsLevel.FINEST))
			{
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
			}
			return ret;
		}
		
		/**
		 * Get Target Value of KPI: Total_No._of_Inactive_patient
		 **/
		public XsDecimal getK_Total_No_Of_Inactive_Patient_Target_81()
			throws OMRuntimeException
		{
			String METHOD = "getK_Total_No_Of_Inactive_Patient_Target_81()";		
			if (logger.isLoggable(WsLevel.FINEST))
			{
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			}
			
			// Same flag as the value getter. Asking for the value and then the target triggers
			// only one refresh.
			if (K_Total_No_Of_Inactive_PatientKpiBeanNeedsRefresh == true)
			{
				refreshK_Total_No_Of_Inactive_Patient();
				K_Total_No_Of_Inactive_PatientKpiBeanNeedsRefresh = false;
			}
			
			XsDecimal ret = null;
			BigDecimal value = null;
			// Reads the target from the same bean as the KPI value, so the two figures come from
			// one refresh.
			value = K_Total_No_Of_Inactive_PatientKpiBean.getTarget();
			if (value != null)
			{
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
				}
				ret = new XsDecimal(value);
			}	
			else
			{
				/** Report the missing value to the exception handler **/
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive patients", "Total_No._of_Inactive_patient");
				KpiAccessException th = new KpiAccessException("KPI target value was null");		
				// Uses the target-null handler, and null is returned if the handler does not
				// throw.
				MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), th, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			if (logger.isLoggable(WsLevel.FINEST))
			{
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
			}
			return ret;
		}
		
		
		/**
		 * Get Start Value of Range low of KPI: Total_No._of_Inactive_patient
		 **/
		public XsDecimal getK_Total_No_Of_Inactive_Patient_KR_Low_KS_StartValue_243()
			throws OMRuntimeException
		{
			String METHOD = "getK_Total_No_Of_Inactive_Patient_KR_Low_KS_StartValue_243()";		
			if (logger.isLoggable(WsLevel.FINEST))
			{
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			}
			
			if (K_Total_No_Of_Inactive_PatientKpiBeanNeedsRefresh == true)
			{
				refreshK_Total_No_Of_Inactive_Patient();
				K_Total_No_Of_Inactive_PatientKpiBeanNeedsRefresh = false;
			}
			
			List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_PatientKpiBean.getKpiRangeBeans();
			KpiRangeBean kpiRangeBean = null;
			if (kpiRangeBeans != null)
			{
				Iterator iterator = kpiRangeBeans.iterator();
				while (iterator.hasNext())
				{
					KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
					// Matches the low range of the overall KPI by its exact id. The id text must
					// agree with the KPI id in case, so a range under "Inactive_Patient" would not
					// match.
					if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_patient/low"))
					{
						kpiRangeBean = currentKpiRangeBean;
						break;
					}
				}
			}
			if (kpiRangeBean == null)
			{
				/** Log some type of error here and throw exception **/
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive patients", "Total_No._of_Inactive_patient");
				// Records "low" as both range id and name for the failure report.
				KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "low", "low");
				KpiAccessException th = new KpiAccessException("KPI Range Bean was null");		
				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), th, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);	
				// Stops execution because no range means there is no start value to read.
				throw new StopFurtherExecutionException(th);
			}
			XsDecimal ret = null;
			BigDecimal value = null;
			// Start of the low range, wrapped in an XsDecimal when it is non-null.
			value = kpiRangeBean.getStartValue();
			if (value != null)
			{
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
				}
				ret = new XsDecimal(value);
			}	
			else
			{
				/** Report the missing value to the exception handler **/
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive patients", "Total_No._of_Inactive_patient");
				KpiAccessException th = new KpiAccessException("KPI range value was null");		
				// Reports the null start without stopping, so the caller must tolerate a null
				// result.
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), th, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			if (logger.isLoggable(WsLevel.FINEST))
			{
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
			}
			return ret;
		}
		
		
		/**
		 * Get End Value of Range low of KPI: Total_No._of_Inactive_patient
		 **/
		public XsDecimal getK_Total_No_Of_Inactive_Patient_KR_Low_ES_EndValue_243()
			throws OMRuntimeException
		{
			String METHOD = "getK_Total_No_Of_Inactive_Patient_KR_Low_ES_EndValue_243()";		
			if (logger.isLoggable(WsLevel.FINEST))
			{
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			}
			
			// Shares the refresh flag with the low start-value getter, so both bounds come from
			// the same cached bean.
			if (K_Total_No_Of_Inactive_PatientKpiBeanNeedsRefresh == true)
			{
				refreshK_Total_No_Of_Inactive_Patient();
				K_Total_No_Of_Inactive_PatientKpiBeanNeedsRefresh = false;
			}
			
			List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_PatientKpiBean.getKpiRangeBeans();
			KpiRangeBean kpiRangeBean = null;
			if (kpiRangeBeans != null)
			{
				Iterator iterator = kpiRangeBeans.iterator();
				while (iterator.hasNext())
				{
					KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
					// Same search as the start-value getter. A duplicate low id later in the list
					// is never read.
					if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_patient/low"))
					{
						kpiRangeBean = currentKpiRangeBean;
						break;
					}
				}
			}
			if (kpiRangeBean == null)
			{
				/** Log some type of error here and throw exception **/
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive patients", "Total_No._of_Inactive_patient");
				KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "low", "low");
				KpiAccessException th = new KpiAccessException("KPI Range Bean was null");		
				MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), th, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);	
				// Same stop as the start-value getter when the low range is absent.
				throw new StopFurtherExecutionException(th);
			}
			XsDecimal ret = null;
			BigDecimal value = null;
			// End of the low range. Together with the start it gives the band, for example 0 to 50
			// when the bean holds those bounds.
			value = kpiRangeBean.getEndValue();
			if (value != null)
			{
				if (logger.isLoggable(WsLevel.FINER))
				{
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
				}
				ret = new XsDecimal(value);
			}	
			else
			{
				/** Report the missing value to the exception handler **/
				KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive patients", "Total_No._of_Inactive_patient");
				KpiAccessException th = new KpiAccessException("KPI range value was null");		
				// A null end bound is reported and null is returned if the handler returns
				// normally.
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), th, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}
			
			if (logger.isLoggable(WsLevel.FINEST))
			{
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
			}
			return ret;
		}
		
}
