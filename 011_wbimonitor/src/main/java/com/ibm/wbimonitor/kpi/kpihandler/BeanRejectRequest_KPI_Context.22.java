package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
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
 * Context for the KPIs 'Percentage of Missing Patient Names' and 'Total Missing Patient Names'.
 * The range getters read bounds from one lazily refreshed KpiBean. 'Total Missing Patient Names'
 * is refreshed only through its explicit refresh method.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context
{
	/**
	 * The runtime class name, which is used as the source class in FINER records. Entry and exit
	 * records use LOGGER_NAME instead, so the two kinds of trace line carry different source
	 * names.
	 */
	private final String CLASSNAME = this.getClass().getName();	
		
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:"; //$NON-NLS-1$
	/**
	 * A static logger shared by all instances. It is bound to the runtimeMessages resource bundle,
	 * which the handler calls receive along with LOGGER_NAME.
	 */
	private static Logger logger = Logger.getLogger( "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");  //$NON-NLS-1$ $NON-NLS-2$ //$NON-NLS-2$

	/**
	 * Starts as null and must be assigned before any refresh runs. Both refresh paths call through
	 * it.
	 */
	protected KpiAccess kpiAccess = null;

	private KpiBean K_Missing_Patient_Names_RatioKpiBean = null;
	/**
	 * Starts as true so the first range getter loads the bean. The getters only ever set it to
	 * false, so after one successful refresh every later call reuses the same bean.
	 */
	private Boolean K_Missing_Patient_Names_RatioKpiBeanNeedsRefresh = true;

	private KpiBean K_Total_No_Missing_Patient_NamesKpiBean = null;

			
	/**
	 * Returns the end value of the range 'acceptable' of the KPI 'Percentage of Missing Patient Names'.
	 *
	 * The KPI bean is refreshed first if it needs a refresh.
	 *
	 * @return The end value of the range 'acceptable'
	 * @throws OMRuntimeException if the KPI bean cannot be refreshed
	 */
	public XsDecimal getK_Missing_Patient_Names_Ratio_KR_Acceptable_1264_ES_EndValue_632() throws OMRuntimeException
	{ 
		final String METHOD = "getK_Missing_Patient_Names_Ratio_KR_Acceptable_1264_ES_EndValue_632()"; 		 //$NON-NLS-1$

		if (logger.isLoggable(WsLevel.FINEST)) {											
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}
		
		// The flag is cleared only after the refresh returns. If the refresh throws, the flag
		// stays true and the next getter call tries again.
		if(K_Missing_Patient_Names_RatioKpiBeanNeedsRefresh)
		{
			refreshK_Missing_Patient_Names_Ratio();
			K_Missing_Patient_Names_RatioKpiBeanNeedsRefresh=false;
		}

		/* The 'acceptable' KPI Range is determined from the KpiBean */
		KpiRangeBean kpiRangeBean = null;		
		// The bean is dereferenced without a null check. This relies on the refresh above, or an
		// earlier one, having left a non-null bean.
		List kpiRangeBeans = K_Missing_Patient_Names_RatioKpiBean.getKpiRangeBeans();
		// A null list is handled like a list with no matching entry: the lookup falls through to
		// the 'range bean was null' handling below.
		if(kpiRangeBeans != null)
		{
			Iterator it = kpiRangeBeans.iterator();
			while(it.hasNext())
			{
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)it.next();
				// Matching uses the full range id. The first match wins, so any later entry with
				// the same id is ignored.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Missing_patient_names_ratio/acceptable"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// A missing range is reported with both the KPI and the range information. Execution then
		// always stops here, unlike the null-value case below.
		if(kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Percentage of Missing Patient Names", "Missing_patient_names_ratio");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Wraps the same KpiAccessException that was passed to the handler, so the reported
			// error and the thrown cause match.
			throw new StopFurtherExecutionException(e);
		}


		/* The KPI Value is determined from the KPIRangeBean */
		XsDecimal ret = null;
		BigDecimal value = null;
		// Only the end bound is read here. The start bound of 'acceptable' has no getter in this
		// class.
		value = kpiRangeBean.getEndValue();

		if(value != null)
		{

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean="+ value);  //$NON-NLS-1$
		   	}
			
			ret = new XsDecimal(value);
		}	 
		else
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Percentage of Missing Patient Names", "Missing_patient_names_ratio");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}


		if (logger.isLoggable(WsLevel.FINEST)) {											
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret ); //$NON-NLS-1$
		}
						
		return ret;
	}
			
	/**
	 * Returns the start value of the range 'warning' of the KPI 'Percentage of Missing Patient Names'.
	 *
	 * The KPI bean is refreshed first if it needs a refresh.
	 *
	 * @return The start value of the range 'warning'
	 * @throws OMRuntimeException if the KPI bean cannot be refreshed
	 */
	public XsDecimal getK_Missing_Patient_Names_Ratio_KR_Warning_1266_KS_StartValue_633() throws OMRuntimeException
	{ 
		final String METHOD = "getK_Missing_Patient_Names_Ratio_KR_Warning_1266_KS_StartValue_633()"; 		 //$NON-NLS-1$

		if (logger.isLoggable(WsLevel.FINEST)) {											
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}
		
		// Shares the refresh flag and bean with the other range getters, so whichever getter is
		// called first does the single refresh.
		if(K_Missing_Patient_Names_RatioKpiBeanNeedsRefresh)
		{
			refreshK_Missing_Patient_Names_Ratio();
			K_Missing_Patient_Names_RatioKpiBeanNeedsRefresh=false;
		}

		/* The 'warning' KPI Range is determined from the KpiBean */
		KpiRangeBean kpiRangeBean = null;		
		List kpiRangeBeans = K_Missing_Patient_Names_RatioKpiBean.getKpiRangeBeans();
		if(kpiRangeBeans != null)
		{
			Iterator it = kpiRangeBeans.iterator();
			while(it.hasNext())
			{
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)it.next();
				// Uses the same range id as the warning end-value getter. Both bounds therefore
				// come from one KpiRangeBean.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Missing_patient_names_ratio/warning"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if(kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Percentage of Missing Patient Names", "Missing_patient_names_ratio");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}


		/* The KPI Value is determined from the KPIRangeBean */
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();

		if(value != null)
		{

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean="+ value);  //$NON-NLS-1$
		   	}
			
			ret = new XsDecimal(value);
		}	 
		else
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Percentage of Missing Patient Names", "Missing_patient_names_ratio");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}


		if (logger.isLoggable(WsLevel.FINEST)) {											
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret ); //$NON-NLS-1$
		}
						
		return ret;
	}
			
	/**
	 * Returns the end value of the range 'warning' of the KPI 'Percentage of Missing Patient Names'.
	 *
	 * The KPI bean is refreshed first if it needs a refresh.
	 *
	 * @return The end value of the range 'warning'
	 * @throws OMRuntimeException if the KPI bean cannot be refreshed
	 */
	public XsDecimal getK_Missing_Patient_Names_Ratio_KR_Warning_1266_ES_EndValue_633() throws OMRuntimeException
	{ 
		final String METHOD = "getK_Missing_Patient_Names_Ratio_KR_Warning_1266_ES_EndValue_633()"; 		 //$NON-NLS-1$

		if (logger.isLoggable(WsLevel.FINEST)) {											
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}
		
		if(K_Missing_Patient_Names_RatioKpiBeanNeedsRefresh)
		{
			refreshK_Missing_Patient_Names_Ratio();
			K_Missing_Patient_Names_RatioKpiBeanNeedsRefresh=false;
		}

		/* The 'warning' KPI Range is determined from the KpiBean */
		KpiRangeBean kpiRangeBean = null;		
		List kpiRangeBeans = K_Missing_Patient_Names_RatioKpiBean.getKpiRangeBeans();
		if(kpiRangeBeans != null)
		{
			Iterator it = kpiRangeBeans.iterator();
			while(it.hasNext())
			{
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)it.next();
				// Matches the same id as the warning start-value getter. Keep the two strings
				// identical, or the bounds could come from different ranges.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Missing_patient_names_ratio/warning"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if(kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Percentage of Missing Patient Names", "Missing_patient_names_ratio");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}


		/* The KPI Value is determined from the KPIRangeBean */
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getEndValue();

		if(value != null)
		{

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean="+ value);  //$NON-NLS-1$
		   	}
			
			ret = new XsDecimal(value);
		}	 
		else
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Percentage of Missing Patient Names", "Missing_patient_names_ratio");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}


		if (logger.isLoggable(WsLevel.FINEST)) {											
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret ); //$NON-NLS-1$
		}
						
		return ret;
	}
			
	/**
	 * Returns the start value of the range 'attention' of the KPI 'Percentage of Missing Patient Names'.
	 *
	 * The KPI bean is refreshed first if it needs a refresh.
	 *
	 * @return The start value of the range 'attention'
	 * @throws OMRuntimeException if the KPI bean cannot be refreshed
	 */
	public XsDecimal getK_Missing_Patient_Names_Ratio_KR_Attention_1268_KS_StartValue_634() throws OMRuntimeException
	{ 
		final String METHOD = "getK_Missing_Patient_Names_Ratio_KR_Attention_1268_KS_StartValue_634()"; 		 //$NON-NLS-1$

		if (logger.isLoggable(WsLevel.FINEST)) {											
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}
		
		if(K_Missing_Patient_Names_RatioKpiBeanNeedsRefresh)
		{
			refreshK_Missing_Patient_Names_Ratio();
			K_Missing_Patient_Names_RatioKpiBeanNeedsRefresh=false;
		}

		/* The 'attention' KPI Range is determined from the KpiBean */
		KpiRangeBean kpiRangeBean = null;		
		List kpiRangeBeans = K_Missing_Patient_Names_RatioKpiBean.getKpiRangeBeans();
		if(kpiRangeBeans != null)
		{
			Iterator it = kpiRangeBeans.iterator();
			while(it.hasNext())
			{
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)it.next();
				// Uses the same range id as the attention end-value getter.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Missing_patient_names_ratio/attention"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if(kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Percentage of Missing Patient Names", "Missing_patient_names_ratio");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}


		/* The KPI Value is determined from the KPIRangeBean */
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();

		if(value != null)
		{

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean="+ value);  //$NON-NLS-1$
		   	}
			
			ret = new XsDecimal(value);
		}	 
		else
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Percentage of Missing Patient Names", "Missing_patient_names_ratio");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}


		if (logger.isLoggable(WsLevel.FINEST)) {											
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret ); //$NON-NLS-1$
		}
						
		return ret;
	}
			
	/**
	 * Returns the end value of the range 'attention' of the KPI 'Percentage of Missing Patient Names'.
	 *
	 * The KPI bean is refreshed first if it needs a refresh.
	 *
	 * @return The end value of the range 'attention'
	 * @throws OMRuntimeException if the KPI bean cannot be refreshed
	 */
	public XsDecimal getK_Missing_Patient_Names_Ratio_KR_Attention_1268_ES_EndValue_634() throws OMRuntimeException
	{ 
		final String METHOD = "getK_Missing_Patient_Names_Ratio_KR_Attention_1268_ES_EndValue_634()"; 		 //$NON-NLS-1$

		if (logger.isLoggable(WsLevel.FINEST)) {											
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}
		
		if(K_Missing_Patient_Names_RatioKpiBeanNeedsRefresh)
		{
			refreshK_Missing_Patient_Names_Ratio();
			K_Missing_Patient_Names_RatioKpiBeanNeedsRefresh=false;
		}

		/* The 'attention' KPI Range is determined from the KpiBean */
		KpiRangeBean kpiRangeBean = null;		
		List kpiRangeBeans = K_Missing_Patient_Names_RatioKpiBean.getKpiRangeBeans();
		if(kpiRangeBeans != null)
		{
			Iterator it = kpiRangeBeans.iterator();
			while(it.hasNext())
			{
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)it.next();
				// Matches the same id as the attention start-value getter.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Missing_patient_names_ratio/attention"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if(kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Percentage of Missing Patient Names", "Missing_patient_names_ratio");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}


		/* The KPI Value is determined from the KPIRangeBean */
		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getEndValue();

		if(value != null)
		{

			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean="+ value);  //$NON-NLS-1$
		   	}
			
			ret = new XsDecimal(value);
		}	 
		else
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Percentage of Missing Patient Names", "Missing_patient_names_ratio");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}


		if (logger.isLoggable(WsLevel.FINEST)) {											
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret ); //$NON-NLS-1$
		}
						
		return ret;
	}
			
	/**
	 * Refreshes the KPI 'Total Missing Patient Names'.
	 *
	 * @throws OMRuntimeException	if the KPI bean cannot be refreshed
	 */
	public void refreshK_Total_No_Missing_Patient_Names() throws OMRuntimeException
	{
		final String METHOD = "refreshK_Total_No_Missing_Patient_Names() "; 		 //$NON-NLS-1$

		if (logger.isLoggable(WsLevel.FINEST)) {											
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
		}
		
		try {
			// Passes the current bean, which is null on the first call, and replaces the field
			// with whatever comes back.
			K_Total_No_Missing_Patient_NamesKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Missing_Patient_NamesKpiBean);
		} 
		catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{		
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Missing Patient Names", "Total_No._Missing_Patient_Names");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Execution stops after the handler runs. The field keeps the value it had before this
			// call, because the assignment never completed.
			throw new StopFurtherExecutionException(e);
		}

		// A null result from a refresh that did not throw is treated as a refresh failure. Without
		// this check, later reads of the bean would fail.
		if(K_Total_No_Missing_Patient_NamesKpiBean==null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Missing Patient Names", "Total_No._Missing_Patient_Names");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)) {
			// Logs the fixed KPI path and not the bean contents.
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Refreshed KPI Bean=" +  "/HealthcarePayer/Total_No._Missing_Patient_Names");  //$NON-NLS-1$
	    }											


		if (logger.isLoggable(WsLevel.FINEST)) {											
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
		}
	}

}
