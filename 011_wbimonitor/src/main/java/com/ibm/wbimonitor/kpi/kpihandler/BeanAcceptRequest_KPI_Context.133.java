/*
 * Serves readings for two KPIs to model logic, each backed by a KpiBean that is loaded lazily.
 * Every accessor checks its KPI's needs-refresh flag and refreshes the shared bean once. It then
 * reads one field: the KPI value, the target, or the start or end of a named range looked up by id
 * in the bean's range list. A missing bean or range is passed to MCExceptionHandler and then ends
 * processing with StopFurtherExecutionException. A null value is also reported, but the accessor
 * returns null if the handler returns. The flags are instance fields, so all accessors of one KPI
 * on the same object share a single refresh.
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

// Accessors that read the current, target and range start and end values of the inactive patient
// KPIs, refreshing their beans when needed.
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context
{
	/**
	 * Runtime class name, so a subclass logs under its own name. It is the source class for the
	 * FINER value messages, while LOGGER_NAME tags the FINEST entry and exit traces.
	 */
	private final String CLASSNAME = this.getClass().getName();
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	/**
	 * Static, so one logger and its runtimeMessages resource bundle serve every instance.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Must be assigned before the WV KPI is refreshed, because
	 * refreshK_Total_No_Of_Inactive_Patient_In_WV calls it with no null check. It is protected so
	 * that subclass or package code can set it.
	 */
	protected KpiAccess kpiAccess = null;
	
	/**
	 * Bean for the total-inactive KPI, read by the two high-range accessors. They dereference it
	 * right after the refresh step, so it has to be non-null by then.
	 */
	private KpiBean K_Total_No_Of_Inactive_PatientKpiBean = null;
	/**
	 * Starts true, so the first high-range call triggers a refresh. Callers clear it only after
	 * the refresh returns normally. A refresh that throws leaves it true, and the next call tries
	 * again.
	 */
	private Boolean K_Total_No_Of_Inactive_PatientKpiBeanNeedsRefresh = true;
	/**
	 * Bean for the WV KPI, filled by refreshK_Total_No_Of_Inactive_Patient_In_WV. That method
	 * never leaves it null on a normal return.
	 */
	private KpiBean K_Total_No_Of_Inactive_Patient_In_WVKpiBean = null;
	/**
	 * Shared by the value, target and acceptable-range accessors. Example: Target_82 refreshes and
	 * clears it, and a later StartValue_245 on the same object reuses the bean without a new
	 * refresh.
	 */
	private Boolean K_Total_No_Of_Inactive_Patient_In_WVKpiBeanNeedsRefresh = true;

	/**
	 * 
	 * @return XsDecimal
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_KR_High_KS_StartValue_244() throws OMRuntimeException
	{
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_KR_High_KS_StartValue_244()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// The check sits before any bean access, because the field is null until the first
		// refresh.
		if (K_Total_No_Of_Inactive_PatientKpiBeanNeedsRefresh) 
		{
			refreshK_Total_No_Of_Inactive_Patient();
			K_Total_No_Of_Inactive_PatientKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null; 
		// A null range list is treated the same as a list with no matching id.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_PatientKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null)
		{
			Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
			while (iter.hasNext())
			{
				KpiRangeBean currentKpiRangeBean = iter.next();
				// Exact, case-sensitive comparison on the full range id. The loop breaks on the
				// first match, so any later entry with the same id is never read.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_patient/high"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
    
		// No high range was found. The handler receives KPI details wrapped in range details
		// naming "high". The exception that follows stops the whole execution, so no partial value
		// is returned.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo =
		          new KPIExecutionInformation(
		        		  getKPIContextDefinitionExecutionInformation (),
		                  "Total Inactive patients",             // model element name
		                  "Total_No._of_Inactive_patient" // wbi element name
		          );
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo,
					"high", // model range element name
					"high"  // wbi range element name
					);

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
   //Process extraction of range values

		XsDecimal ret = null;
		BigDecimal value = null;

		// Only the range's start is read here. The end accessor below runs the same steps but
		// reads getEndValue.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			// A null start is reported with KPI details only, not range details. If the handler
			// returns, ret stays null and is what the caller gets.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation (),
		            "Total Inactive patients", // model element name
		            "Total_No._of_Inactive_patient"   // wbi element name
		    );
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		// In the null case the exit trace shows "Exit:null".
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 * 
	 * @return XsDecimal
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_KR_High_ES_EndValue_244() throws OMRuntimeException
	{
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_KR_High_ES_EndValue_244()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// Uses the same flag as the start accessor, so calling both on one object costs only one
		// refresh.
		if (K_Total_No_Of_Inactive_PatientKpiBeanNeedsRefresh) 
		{
			refreshK_Total_No_Of_Inactive_Patient();
			K_Total_No_Of_Inactive_PatientKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null; 
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_PatientKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null)
		{
			Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
			while (iter.hasNext())
			{
				KpiRangeBean currentKpiRangeBean = iter.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_patient/high"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
    
		// Same failure path as the start accessor: the handler is told the "high" range is
		// missing, and execution is stopped.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo =
		          new KPIExecutionInformation(
		        		  getKPIContextDefinitionExecutionInformation (),
		                  "Total Inactive patients",             // model element name
		                  "Total_No._of_Inactive_patient" // wbi element name
		          );
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo,
					"high", // model range element name
					"high"  // wbi range element name
					);

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
   //Process extraction of range values

		XsDecimal ret = null;
		BigDecimal value = null;

		// The end of the high range. A null end is handled like a null start, returning null after
		// the handler.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation (),
		            "Total Inactive patients", // model element name
		            "Total_No._of_Inactive_patient"   // wbi element name
		    );
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 * Populates the KPI Bean for KPI Total No. of Inactive Patient in WV.
	 * @throws OMRuntimeException  
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_WV() throws OMRuntimeException
	{
		final String METHOD = "refreshK_Total_No_Of_Inactive_Patient_In_WV() ";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		try 
		{
			// Passes the current bean, which is null on the first call, and stores whatever bean
			// comes back. The caller, not this method, clears the needs-refresh flag.
			K_Total_No_Of_Inactive_Patient_In_WVKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Inactive_Patient_In_WVKpiBean);
		} 
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) 
		{
			// The SPI KpiAccessException is a different type from the imported server one. It is
			// reported and rethrown wrapped, and the field keeps its old bean because the
			// assignment never completed.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation (),
		            "Total Inactive Patients in WV", // model element name
		            "Total_No._of_Inactive_Patient_in_WV"   // wbi element name
		    );

			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		// A null bean from the access layer is reported through the same refresh-failure handler
		// and stops execution, so accessors can dereference the bean once this method returns.
		if (K_Total_No_Of_Inactive_Patient_In_WVKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation (),
		            "Total Inactive Patients in WV", // model element name
		            "Total_No._of_Inactive_Patient_in_WV"   // wbi element name
		    );
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		// Logs the bean's KPI id at FINER only after a non-null bean is in place.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_WV");

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}
	/**
	 * 
	 * @return XsDecimal
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WV() throws OMRuntimeException
	{
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_WV()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// Calling the public refresh method directly does not clear this flag. The next accessor
		// call would therefore refresh again.
		if (K_Total_No_Of_Inactive_Patient_In_WVKpiBeanNeedsRefresh) 
		{
			refreshK_Total_No_Of_Inactive_Patient_In_WV();
			K_Total_No_Of_Inactive_Patient_In_WVKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the KPI's current value, not its target or a range.
		value = K_Total_No_Of_Inactive_Patient_In_WVKpiBean.getKpiValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation (),
		            "Total Inactive Patients in WV", // model element name
		            "Total_No._of_Inactive_Patient_in_WV"   // wbi element name
		    );
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// Uses the value-specific handler. If it returns, the method returns null instead of
			// stopping execution.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}
	
	// Accessor for the dashboard target value
	
	/**
	 * 
	 * @return XsDecimal
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WV_Target_82() throws OMRuntimeException
	{
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_WV_Target_82()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// Same flag as the value accessor, so a value read followed by a target read uses one
		// refreshed bean.
		if (K_Total_No_Of_Inactive_Patient_In_WVKpiBeanNeedsRefresh) 
		{
			refreshK_Total_No_Of_Inactive_Patient_In_WV();
			K_Total_No_Of_Inactive_Patient_In_WVKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// Target comes from the same bean as the current value, so both reflect the same refresh.
		value = K_Total_No_Of_Inactive_Patient_In_WVKpiBean.getTarget();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation (),
		            "Total Inactive Patients in WV", // model element name
		            "Total_No._of_Inactive_Patient_in_WV"   // wbi element name
		    );
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// A null target is reported through handleKpiTargetValueNullThrowable and returned as
			// null if the handler returns.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 * 
	 * @return XsDecimal
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WV_KR_Acceptable_490_KS_StartValue_245() throws OMRuntimeException
	{
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_WV_KR_Acceptable_490_KS_StartValue_245()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		// The acceptable-range accessors also share the WV flag and bean with the value and target
		// accessors.
		if (K_Total_No_Of_Inactive_Patient_In_WVKpiBeanNeedsRefresh) 
		{
			refreshK_Total_No_Of_Inactive_Patient_In_WV();
			K_Total_No_Of_Inactive_Patient_In_WVKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null; 
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_WVKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null)
		{
			Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
			while (iter.hasNext())
			{
				KpiRangeBean currentKpiRangeBean = iter.next();
				// Looks for the WV KPI's acceptable range. A null list or no match falls through
				// to the failure branch below.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_WV/acceptable"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
    
		// Range details name "acceptable", so the handler can tell which range of the WV KPI was
		// missing.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo =
		          new KPIExecutionInformation(
		        		  getKPIContextDefinitionExecutionInformation (),
		                  "Total Inactive Patients in WV",             // model element name
		                  "Total_No._of_Inactive_Patient_in_WV" // wbi element name
		          );
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo,
					"acceptable", // model range element name
					"acceptable"  // wbi range element name
					);

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
   //Process extraction of range values

		XsDecimal ret = null;
		BigDecimal value = null;

		// Reads the start of the acceptable range. The end accessor repeats the lookup rather than
		// caching the range bean.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation (),
		            "Total Inactive Patients in WV", // model element name
		            "Total_No._of_Inactive_Patient_in_WV"   // wbi element name
		    );
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Null start is non-fatal: it is reported with KPI details and the method returns null
			// if the handler returns.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 * 
	 * @return XsDecimal
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_WV_KR_Acceptable_490_ES_EndValue_245() throws OMRuntimeException
	{
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_WV_KR_Acceptable_490_ES_EndValue_245()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		if (K_Total_No_Of_Inactive_Patient_In_WVKpiBeanNeedsRefresh) 
		{
			refreshK_Total_No_Of_Inactive_Patient_In_WV();
			K_Total_No_Of_Inactive_Patient_In_WVKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null; 
		// The range list is read again from the bean on every call. A bean replaced by a later
		// refresh is searched afresh.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_WVKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null)
		{
			Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
			while (iter.hasNext())
			{
				KpiRangeBean currentKpiRangeBean = iter.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_WV/acceptable"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
    
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo =
		          new KPIExecutionInformation(
		        		  getKPIContextDefinitionExecutionInformation (),
		                  "Total Inactive Patients in WV",             // model element name
		                  "Total_No._of_Inactive_Patient_in_WV" // wbi element name
		          );
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo,
					"acceptable", // model range element name
					"acceptable"  // wbi range element name
					);

			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Missing acceptable range ends processing with the same wrapped exception as the
			// start accessor.
			throw new StopFurtherExecutionException(e);
		}
   //Process extraction of range values

		XsDecimal ret = null;
		BigDecimal value = null;

		// The end of the acceptable range. A null end follows the same report-and-return-null path
		// as a null start.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation (),
		            "Total Inactive Patients in WV", // model element name
		            "Total_No._of_Inactive_Patient_in_WV"   // wbi element name
		    );
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		// Returns the wrapped end value, or null when the range end was null and the handler
		// returned.
		return ret;
	}
}
