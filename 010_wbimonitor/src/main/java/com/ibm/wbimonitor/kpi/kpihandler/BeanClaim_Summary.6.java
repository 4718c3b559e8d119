/*
 * Serves five getters, each returning one boundary (start or end) of a named range of a single KPI
 * as an XsDecimal. All five share one KPI bean field and a refresh flag: the first getter call
 * that finds the flag set calls refreshK_Average_Claims_Amount_Of_Auto_Insurance and clears the
 * flag, and no method here sets it back to true. Each getter then scans the bean's range list for
 * a fixed range id. If the range is missing, it reports to MCExceptionHandler and throws
 * StopFurtherExecutionException. If the chosen boundary is null, it reports to the handler and
 * returns null; otherwise it wraps the BigDecimal in an XsDecimal.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanClaim_Summary;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

public class BeanClaim_Summary extends BaseBeanClaim_Summary implements Claim_Summary {

	/**
	 * Runtime class name, used as the source class only in the FINER value-received log lines;
	 * entry, exit and handler calls use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Source-class label, ending in a colon, passed to the FINEST entry/exit logs and to every
	 * MCExceptionHandler call.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary:";
	/**
	 * Shared by all instances, and bound to the runtimeMessages resource bundle so the handler can
	 * log localized messages through it.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Holds the KPI whose range list every getter searches; it stays null until the refresh call
	 * assigns it.
	 */
	private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Average_Claims_Amount_Of_Auto_InsuranceKpiBean = null;
	/**
	 * Starts true so the first getter call on an instance loads the bean before it is
	 * dereferenced; every getter clears it right after refreshing, so later calls reuse the loaded
	 * bean.
	 */
	private Boolean K_Average_Claims_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh = Boolean.valueOf(true);
	
	/**
	 * Returns the end value of the Acceptable range. The value is found by an exact,
	 * case-sensitive match on the range id, taking the first match in list order. For example, a
	 * list holding ranges ending in /Acceptable and /Warning, where Acceptable ends at 1500.00,
	 * yields an XsDecimal wrapping 1500.00. A missing range always ends in
	 * StopFurtherExecutionException. A null end value yields null once the handler returns.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Average_Claims_Amount_Of_Auto_Insurance_KR_Acceptable_6_ES_EndValue_3() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "getK_Average_Claims_Amount_Of_Auto_Insurance_KR_Acceptable_6_ES_EndValue_3()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");  //$NON-NLS-1$
		}
		
		// The refresh must come before the range lookup, because the lookup dereferences the bean
		// field. If the refresh leaves the field null, the lookup throws NullPointerException.
		if (K_Average_Claims_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh.booleanValue())
		{
			refreshK_Average_Claims_Amount_Of_Auto_Insurance();
			// Clearing the flag only after a successful refresh means that, if the refresh throws,
			// the next call tries again.
			K_Average_Claims_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh = Boolean.valueOf(false);
		}
		//find the KpiRangeBean for the specified range
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Average_Claims_Amount_Of_Auto_InsuranceKpiBean.getKpiRangeBeans();
		// A null list is treated like an empty one: nothing matches, so control falls into the
		// missing-range branch below.
		if (kpiRangeBeans != null)
		{
			Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
			while(iter.hasNext())
			{
  			KpiRangeBean currentKpiRangeBean = iter.next();
  			// The break keeps the first bean whose id matches, so a duplicate range id later in
  			// the list is ignored.
  			if (currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Average_Claims_Amount_of_Auto_Insurance/Acceptable"))
  			{
    			kpiRangeBean = currentKpiRangeBean;
    			break;
  			}
			}
		}
		// The handler is called first so the failure is recorded with the range context. The throw
		// afterwards guarantees the method never goes on to read a boundary from a null bean,
		// whatever the handler does.
		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Average Auto Claim Amount", "Average_Claims_Amount_of_Auto_Insurance"); //$NON-NLS-1$ //$NON-NLS-2$
			// Names the range (Acceptable) on top of the KPI-level information, so the report says
			// which range was absent.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Acceptable", "Acceptable"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Only the end boundary is read here; the start value of this range is not used by this
		// getter.
		value = kpiRangeBean.getEndValue();
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value); //$NON-NLS-1$
			}
			// The BigDecimal is wrapped as it stands, with its scale unchanged: 1500.00 stays
			// 1500.00.
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Average Auto Claim Amount", "Average_Claims_Amount_of_Auto_Insurance"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Unlike the missing-range branch, nothing is thrown here. If the handler returns
			// normally, ret is still null and the method returns null to the caller.
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);  //$NON-NLS-1$
		}
		return ret;
	}

	/**
	 * Returns the start value of the Warning range. Lookup, refresh and failure handling are the
	 * same as in the Acceptable end getter. Only the range id, the range name reported on failure,
	 * and the boundary read differ.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Average_Claims_Amount_Of_Auto_Insurance_KR_Warning_8_KS_StartValue_4() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "getK_Average_Claims_Amount_Of_Auto_Insurance_KR_Warning_8_KS_StartValue_4()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");  //$NON-NLS-1$
		}
		
		if (K_Average_Claims_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh.booleanValue())
		{
			refreshK_Average_Claims_Amount_Of_Auto_Insurance();
			K_Average_Claims_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh = Boolean.valueOf(false);
		}
		//find the KpiRangeBean for the specified range
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Average_Claims_Amount_Of_Auto_InsuranceKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null)
		{
			Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
			while(iter.hasNext())
			{
  			KpiRangeBean currentKpiRangeBean = iter.next();
  			// Same id as the Warning end getter, so both resolve to the same range bean and read
  			// opposite boundaries of it.
  			if (currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Average_Claims_Amount_of_Auto_Insurance/Warning"))
  			{
    			kpiRangeBean = currentKpiRangeBean;
    			break;
  			}
			}
		}
		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Average Auto Claim Amount", "Average_Claims_Amount_of_Auto_Insurance"); //$NON-NLS-1$ //$NON-NLS-2$
			// The range name reported on failure is Warning, matching the id searched above.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Warning", "Warning"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the start boundary. A range with a start value but no end value succeeds here,
		// while the Warning end getter returns null for it.
		value = kpiRangeBean.getStartValue();
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value); //$NON-NLS-1$
			}
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Average Auto Claim Amount", "Average_Claims_Amount_of_Auto_Insurance"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);  //$NON-NLS-1$
		}
		return ret;
	}

	/**
	 * Returns the end value of the Warning range. It pairs with the Warning start getter. For
	 * example, a Warning range from 1500.00 to 2500.00 yields 1500.00 there and 2500.00 here.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Average_Claims_Amount_Of_Auto_Insurance_KR_Warning_8_ES_EndValue_4() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "getK_Average_Claims_Amount_Of_Auto_Insurance_KR_Warning_8_ES_EndValue_4()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");  //$NON-NLS-1$
		}
		
		if (K_Average_Claims_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh.booleanValue())
		{
			refreshK_Average_Claims_Amount_Of_Auto_Insurance();
			K_Average_Claims_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh = Boolean.valueOf(false);
		}
		//find the KpiRangeBean for the specified range
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Average_Claims_Amount_Of_Auto_InsuranceKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null)
		{
			Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
			while(iter.hasNext())
			{
  			KpiRangeBean currentKpiRangeBean = iter.next();
  			// The first match wins, as in the other getters, so this and the Warning start getter
  			// read the same bean even when the list holds two Warning entries.
  			if (currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Average_Claims_Amount_of_Auto_Insurance/Warning"))
  			{
    			kpiRangeBean = currentKpiRangeBean;
    			break;
  			}
			}
		}
		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Average Auto Claim Amount", "Average_Claims_Amount_of_Auto_Insurance"); //$NON-NLS-1$ //$NON-NLS-2$
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Warning", "Warning"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the end boundary. A null result takes the null-value branch below, which reports
		// the failure and returns null rather than stopping execution.
		value = kpiRangeBean.getEndValue();
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value); //$NON-NLS-1$
			}
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Average Auto Claim Amount", "Average_Claims_Amount_of_Auto_Insurance"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Only the KPI-level information is reported here, because the range itself was found;
			// the failed boundary is identified by the handler method used.
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);  //$NON-NLS-1$
		}
		return ret;
	}

	/**
	 * Returns the start value of the Attention range. The structure is the same as the other
	 * getters: refresh if flagged, search by id, stop if the range is absent, otherwise convert
	 * the start boundary or report a null one.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Average_Claims_Amount_Of_Auto_Insurance_KR_Attention_10_KS_StartValue_5() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "getK_Average_Claims_Amount_Of_Auto_Insurance_KR_Attention_10_KS_StartValue_5()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");  //$NON-NLS-1$
		}
		
		if (K_Average_Claims_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh.booleanValue())
		{
			refreshK_Average_Claims_Amount_Of_Auto_Insurance();
			K_Average_Claims_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh = Boolean.valueOf(false);
		}
		//find the KpiRangeBean for the specified range
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Average_Claims_Amount_Of_Auto_InsuranceKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null)
		{
			Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
			while(iter.hasNext())
			{
  			KpiRangeBean currentKpiRangeBean = iter.next();
  			// The Attention id is shared with the Attention end getter.
  			if (currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Average_Claims_Amount_of_Auto_Insurance/Attention"))
  			{
    			kpiRangeBean = currentKpiRangeBean;
    			break;
  			}
			}
		}
		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Average Auto Claim Amount", "Average_Claims_Amount_of_Auto_Insurance"); //$NON-NLS-1$ //$NON-NLS-2$
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Attention", "Attention"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// The method exits by this exception every time the Attention range is absent,
			// including when the list is empty or null.
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the start boundary of the Attention range.
		value = kpiRangeBean.getStartValue();
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value); //$NON-NLS-1$
			}
			// The conversion happens only for a non-null value, so XsDecimal is never built from
			// null.
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Average Auto Claim Amount", "Average_Claims_Amount_of_Auto_Insurance"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);  //$NON-NLS-1$
		}
		return ret;
	}

	/**
	 * Returns the end value of the Attention range. If the refresh flag was already cleared by an
	 * earlier getter on this instance, no refresh happens, and the lookup uses the bean loaded
	 * then.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Average_Claims_Amount_Of_Auto_Insurance_KR_Attention_10_ES_EndValue_5() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {
		final String METHOD = "getK_Average_Claims_Amount_Of_Auto_Insurance_KR_Attention_10_ES_EndValue_5()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");  //$NON-NLS-1$
		}
		
		if (K_Average_Claims_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh.booleanValue())
		{
			refreshK_Average_Claims_Amount_Of_Auto_Insurance();
			K_Average_Claims_Amount_Of_Auto_InsuranceKpiBeanNeedsRefresh = Boolean.valueOf(false);
		}
		//find the KpiRangeBean for the specified range
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Average_Claims_Amount_Of_Auto_InsuranceKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null)
		{
			Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
			while(iter.hasNext())
			{
  			KpiRangeBean currentKpiRangeBean = iter.next();
  			// As in every getter, the id comparison calls equals on each bean's id, so a range
  			// bean whose id is null would throw NullPointerException before a match is found.
  			if (currentKpiRangeBean.getKpiRangeId().equals("/ClaimSummaryMM/Average_Claims_Amount_of_Auto_Insurance/Attention"))
  			{
    			kpiRangeBean = currentKpiRangeBean;
    			break;
  			}
			}
		}
		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Average Auto Claim Amount", "Average_Claims_Amount_of_Auto_Insurance"); //$NON-NLS-1$ //$NON-NLS-2$
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Attention", "Attention"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the end boundary of the Attention range.
		value = kpiRangeBean.getEndValue();
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value); //$NON-NLS-1$
			}
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Average Auto Claim Amount", "Average_Claims_Amount_of_Auto_Insurance"); //$NON-NLS-1$ //$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// After this report the method falls through to the exit log, which records
			// "Exit:null", and returns null.
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);  //$NON-NLS-1$
		}
		// Returns the wrapped end value, or null when the end value was missing and the handler
		// did not throw.
		return ret;
	}

}
