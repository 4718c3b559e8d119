/*
 * Reads two cached KPI beans and returns a KPI value, target or named range boundary from them,
 * wrapped as XsDecimal. Each getter first checks that KPI's needs-refresh flag; when the flag is
 * set it refreshes the bean through kpiAccess and then clears the flag, so later getters on the
 * same instance reuse the fetched bean. Range getters search the bean's range list for a fixed
 * range id and read its start or end value. Failures go to MCExceptionHandler with execution
 * information naming the KPI and range. A missing bean or range ends with
 * StopFurtherExecutionException, while a null number is only passed to the handler here.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanApprove_KPI_Context;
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
 * KPI context handler holding the getters and refresh logic for the
 * Percentage of Rejected ECRs and Total Pending ECRs KPI values, targets and range boundaries.
 */
public class BeanApprove_KPI_Context extends BaseBeanApprove_KPI_Context implements Approve_KPI_Context
{

	/** This is the class name of the class that implements the KPI Context Handler */
	private final String CLASSNAME = this.getClass().getName();
    /**
     * Passed as the source class in the Entry and Exit trace calls, while the FINER value messages
     * use CLASSNAME instead. The trailing colon is part of the logged text.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.kpi.kpihandler.BeanApprove_KPI_Context:";

	/** Logger with a resource bundle, so that log messages can be translated. */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.EngineeringChangeRequestMModel.20090706125716.kpi.kpihandler.BeanApprove_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Source that the refresh methods call to reload a bean's value, target and ranges. It must be
	 * non-null before any refresh runs, because refresh dereferences it with no check.
	 */
	protected KpiAccess kpiAccess = null;


	/**
	 * Bean for the rejected-ECR percentage KPI. It is only read after that KPI's refresh has run
	 * and replaced it.
	 */
	private KpiBean K_Percentage_Of_Rejected_ECRsKpiBean = null;

	/** Set when the cached KPI bean must be refreshed before it is read. */
	private Boolean K_Percentage_Of_Rejected_ECRsKpiBeanNeedsRefresh = true;

	/**
	 * Starts as null and is passed as-is to the first refresh call. From then on it holds whatever
	 * bean refreshKpiValueTargetRanges returned, so every Total Pending getter reads the same
	 * instance until it is refreshed again.
	 */
	private KpiBean K_Total_Pending_ECRsKpiBean = null;

	/** Set when the cached KPI bean must be refreshed before it is read. */
	private Boolean K_Total_Pending_ECRsKpiBeanNeedsRefresh = true;


	/**
	 * Returns the end boundary of the Attention range of the rejected-ECR percentage KPI. It
	 * refreshes the bean once if needed, then does a linear search of the range list by full range
	 * id.
	 */
	public XsDecimal getK_Percentage_Of_Rejected_ECRs_KR_Attention_34_ES_EndValue_17()
			throws OMRuntimeException
	{
		String METHOD = "getK_Percentage_Of_Rejected_ECRs_KR_Attention_34_ES_EndValue_17()";

		// The level check keeps the entry string from being built when FINEST tracing is off.
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Check to see that the dependent KPI Bean has been refreshed
		if (K_Percentage_Of_Rejected_ECRsKpiBeanNeedsRefresh)
		{
			// The flag is cleared only after the refresh returns normally. If the refresh throws,
			// the flag stays true and the next getter tries the refresh again.
			refreshK_Percentage_Of_Rejected_ECRs();
			K_Percentage_Of_Rejected_ECRsKpiBeanNeedsRefresh = false;
		}

		// Stays null when the range list is null, is empty or has no matching id. All three cases
		// take the same failure path below.
		KpiRangeBean kpiRangeBean = null;

		// Find the range bean with the matching range id
		List<KpiRangeBean> kpiRangeBeans = K_Percentage_Of_Rejected_ECRsKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null)
		{
			for (KpiRangeBean currentRangeBean : kpiRangeBeans)
			{
				// The comparison is exact and case-sensitive against the full model path. The
				// first match wins, so a duplicate id later in the list is never read.
				if(currentRangeBean.getKpiRangeId().equals("/EngineeringChangeRequestMModel/Percentage_of_Rejected_ECRs/Attention"))
				{
					kpiRangeBean = currentRangeBean;
					break;
				}
			}
		}

		// A missing range is treated as fatal. The handler records the failure with both KPI and
		// range names, and the throw that follows stops this evaluation whatever the handler does.
		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), 
					"Percentage of Rejected ECRs","Percentage_of_Rejected_ECRs");

			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, 
					"Attention","Attention");

			// This is the imported server-side KpiAccessException, not the SPI exception of the
			// same simple name that the refresh method catches.
			KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");
			// Call the exception handler
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				this.getConfig(),
				kae,
				execInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}

		XsDecimal ret = null;
		BigDecimal bigDecimalValue = null;

		// Attention supplies only an end boundary here. Other methods read start values from other
		// ranges.
		bigDecimalValue = kpiRangeBean.getEndValue();

		if (bigDecimalValue != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + bigDecimalValue);
			}

			ret = new XsDecimal(bigDecimalValue);

		}
		else
		{
			// Unlike the missing-range case, this execution information names only the KPI and not
			// the range. No exception is thrown here, so if the handler returns, ret is still
			// null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), 
					"Percentage of Rejected ECRs","Percentage_of_Rejected_ECRs");
			KpiAccessException kae = new KpiAccessException("KPI range value was null");
			// Call the exception handler
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
				this.getConfig(),
				kae,
				execInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
		}


		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		// The result is null only when the end value was null and the handler returned without
		// throwing.
		return ret;
	}

	/**
	 * Replaces K_Total_Pending_ECRsKpiBean with a bean reloaded by kpiAccess, passing in the
	 * current bean, which is null on first use. It does not touch the needs-refresh flag; callers
	 * clear it after this method returns.
	 */
	public void refreshK_Total_Pending_ECRs()
			throws OMRuntimeException
	{
		String METHOD = "refreshK_Total_Pending_ECRs() ";

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		try
		{
			// The returned bean replaces the field even when it is null. That is why the null
			// check below is needed before any getter dereferences the field.
			K_Total_Pending_ECRsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Pending_ECRsKpiBean);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException baee)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), 
					"Total Pending ECRs","Total_Pending_ECRs");

			// Call the exception handler
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
				this.getConfig(),
				baee,
				execInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
			// The SPI exception is wrapped so the caller's evaluation stops after the handler has
			// run. The field keeps its previous value because the assignment above never
			// completed.
			throw new StopFurtherExecutionException(baee);
		}

		// Check to see if the KPI Bean was null
		if (K_Total_Pending_ECRsKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), 
					"Total Pending ECRs","Total_Pending_ECRs");

			// A null bean after a successful call is reported through the same refresh-failure
			// handler as a thrown SPI exception.
			KpiAccessException kae = new KpiAccessException("KPI Bean was null");
			// Call the exception handler
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
				this.getConfig(),
				kae,
				execInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
			// Throwing here leaves the needs-refresh flag set in the calling getter, so a later
			// getter will try again.
			throw new StopFurtherExecutionException(kae);
		}

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/EngineeringChangeRequestMModel/Total_Pending_ECRs");
		}

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

	/**
	 * Returns the current value of the Total Pending KPI. It shares the bean and the needs-refresh
	 * flag with the target and range getters, so whichever of them runs first performs the single
	 * refresh.
	 */
	public XsDecimal getK_Total_Pending_ECRs()
			throws OMRuntimeException
	{
		String METHOD = "getK_Total_Pending_ECRs()";

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Check for refresh needed & refresh the KPI
		if (K_Total_Pending_ECRsKpiBeanNeedsRefresh)
		{
			refreshK_Total_Pending_ECRs();
			K_Total_Pending_ECRsKpiBeanNeedsRefresh = false;
		}

		// Declare the return value
		XsDecimal ret = null;

		// Call the KPI Bean to get the value
		BigDecimal value = null;

		// The dereference relies on refresh having thrown if the bean was null. Once the flag is
		// false, the bean from the last successful refresh is reused.
		value = K_Total_Pending_ECRsKpiBean.getKpiValue();

		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else
		{
			// A null KPI value goes to handleKpiValueNullThrowable without a throw here. If that
			// handler returns, the method returns null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), 
					"Total Pending ECRs","Total_Pending_ECRs");

			KpiAccessException kae = new KpiAccessException("KPI value was null");
			// Call the exception handler
			MCExceptionHandler.handleKpiValueNullThrowable(
				this.getConfig(),
				kae,
				execInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}

	/**
	 * Same flow as getK_Total_Pending_ECRs, but it reads the bean's target and reports a null
	 * target through the target-specific handler.
	 */
	public XsDecimal getK_Total_Pending_ECRs_Target_2()
			throws OMRuntimeException
	{
		String METHOD = "getK_Total_Pending_ECRs_Target_2()";

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Check for refresh needed & refresh the KPI
		if (K_Total_Pending_ECRsKpiBeanNeedsRefresh)
		{
			refreshK_Total_Pending_ECRs();
			K_Total_Pending_ECRsKpiBeanNeedsRefresh = false;
		}

		// Declare the return value
		XsDecimal ret = null;

		// Call the KPI Bean to get the value
		BigDecimal value = null;

		// The target comes from the same refreshed bean as the value, so both reflect one refresh.
		value = K_Total_Pending_ECRsKpiBean.getTarget();

		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), 
					"Total Pending ECRs","Total_Pending_ECRs");

			KpiAccessException kae = new KpiAccessException("KPI target value was null");
			// Call the exception handler
			MCExceptionHandler.handleKpiTargetValueNullThrowable(
				this.getConfig(),
				kae,
				execInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}

	/**
	 * Returns the start boundary of the Acceptable range of Total Pending ECRs. A missing range
	 * throws, while a null start value is only reported to the handler.
	 */
	public XsDecimal getK_Total_Pending_ECRs_KR_Acceptable_36_KS_StartValue_18()
			throws OMRuntimeException
	{
		String METHOD = "getK_Total_Pending_ECRs_KR_Acceptable_36_KS_StartValue_18()";

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Check to see that the dependent KPI Bean has been refreshed
		if (K_Total_Pending_ECRsKpiBeanNeedsRefresh)
		{
			refreshK_Total_Pending_ECRs();
			K_Total_Pending_ECRsKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;

		// Find the range bean with the matching range id
		List<KpiRangeBean> kpiRangeBeans = K_Total_Pending_ECRsKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null)
		{
			for (KpiRangeBean currentRangeBean : kpiRangeBeans)
			{
				// It uses the same Acceptable id as the end-value getter. Both scan the list on
				// every call, because the matched range bean is not cached.
				if(currentRangeBean.getKpiRangeId().equals("/EngineeringChangeRequestMModel/Total_Pending_ECRs/Acceptable"))
				{
					kpiRangeBean = currentRangeBean;
					break;
				}
			}
		}

		// Reached when the range list is null or empty or lacks the Acceptable id. The range
		// execution information wraps the KPI-level information so the handler can name both.
		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), 
					"Total Pending ECRs","Total_Pending_ECRs");

			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, 
					"Acceptable","Acceptable");

			KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");
			// Call the exception handler
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				this.getConfig(),
				kae,
				execInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}

		XsDecimal ret = null;
		BigDecimal bigDecimalValue = null;

		// An Acceptable range can have a start and an end. This method reads only the start.
		bigDecimalValue = kpiRangeBean.getStartValue();

		if (bigDecimalValue != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + bigDecimalValue);
			}

			ret = new XsDecimal(bigDecimalValue);

		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), 
					"Total Pending ECRs","Total_Pending_ECRs");
			KpiAccessException kae = new KpiAccessException("KPI range value was null");
			// Call the exception handler
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
				this.getConfig(),
				kae,
				execInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
		}


		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}
	

	/**
	 * Returns the end boundary of the same Acceptable range as the start-value getter, with
	 * identical search and failure handling.
	 */
	public XsDecimal getK_Total_Pending_ECRs_KR_Acceptable_36_ES_EndValue_18()
			throws OMRuntimeException
	{
		String METHOD = "getK_Total_Pending_ECRs_KR_Acceptable_36_ES_EndValue_18()";

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Check to see that the dependent KPI Bean has been refreshed
		if (K_Total_Pending_ECRsKpiBeanNeedsRefresh)
		{
			refreshK_Total_Pending_ECRs();
			K_Total_Pending_ECRsKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;

		// Find the range bean with the matching range id
		List<KpiRangeBean> kpiRangeBeans = K_Total_Pending_ECRsKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null)
		{
			for (KpiRangeBean currentRangeBean : kpiRangeBeans)
			{
				// Only the returned boundary differs from the start-value getter; the range id is
				// the same.
				if(currentRangeBean.getKpiRangeId().equals("/EngineeringChangeRequestMModel/Total_Pending_ECRs/Acceptable"))
				{
					kpiRangeBean = currentRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), 
					"Total Pending ECRs","Total_Pending_ECRs");

			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, 
					"Acceptable","Acceptable");

			KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");
			// Call the exception handler
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				this.getConfig(),
				kae,
				execInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}

		XsDecimal ret = null;
		BigDecimal bigDecimalValue = null;

		// If the range exists but has no end value, the start-value getter can still succeed for
		// the same range.
		bigDecimalValue = kpiRangeBean.getEndValue();

		if (bigDecimalValue != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + bigDecimalValue);
			}

			ret = new XsDecimal(bigDecimalValue);

		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), 
					"Total Pending ECRs","Total_Pending_ECRs");
			KpiAccessException kae = new KpiAccessException("KPI range value was null");
			// Call the exception handler
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
				this.getConfig(),
				kae,
				execInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
		}


		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		return ret;
	}


	/**
	 * Returns the start boundary of the Warning range of Total Pending ECRs. It uses the shared
	 * bean and refresh flag, so it triggers no extra refresh if another Total Pending getter
	 * already ran.
	 */
	public XsDecimal getK_Total_Pending_ECRs_KR_Warning_38_KS_StartValue_19()
			throws OMRuntimeException
	{
		String METHOD = "getK_Total_Pending_ECRs_KR_Warning_38_KS_StartValue_19()";

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// Check to see that the dependent KPI Bean has been refreshed
		if (K_Total_Pending_ECRsKpiBeanNeedsRefresh)
		{
			refreshK_Total_Pending_ECRs();
			K_Total_Pending_ECRsKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;

		// Find the range bean with the matching range id
		List<KpiRangeBean> kpiRangeBeans = K_Total_Pending_ECRsKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null)
		{
			for (KpiRangeBean currentRangeBean : kpiRangeBeans)
			{
				// Only a range whose id ends in Warning matches. If no entry matches, the call
				// throws even when other ranges are present.
				if(currentRangeBean.getKpiRangeId().equals("/EngineeringChangeRequestMModel/Total_Pending_ECRs/Warning"))
				{
					kpiRangeBean = currentRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), 
					"Total Pending ECRs","Total_Pending_ECRs");

			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, 
					"Warning","Warning");

			KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");
			// Call the exception handler
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				this.getConfig(),
				kae,
				execInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);
		}

		XsDecimal ret = null;
		BigDecimal bigDecimalValue = null;

		// The range value is read as-is and wrapped unchanged in XsDecimal. No scaling or rounding
		// is applied here.
		bigDecimalValue = kpiRangeBean.getStartValue();

		if (bigDecimalValue != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + bigDecimalValue);
			}

			ret = new XsDecimal(bigDecimalValue);

		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), 
					"Total Pending ECRs","Total_Pending_ECRs");
			KpiAccessException kae = new KpiAccessException("KPI range value was null");
			// Call the exception handler
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
				this.getConfig(),
				kae,
				execInfo,null,this.getCurrentEvent(),logger,LOGGER_NAME);
		}


		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}

		// The result is null when the start value was null and the handler returned.
		return ret;
	}
}
