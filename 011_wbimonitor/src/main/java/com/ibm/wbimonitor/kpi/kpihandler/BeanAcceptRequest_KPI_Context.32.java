/*
 * Serves the stored value, target and range bounds of two KPI beans, the North Dakota and Ohio
 * inactive patient ratios, as XsDecimal values for the KPI context. Each getter first checks that
 * bean's refresh flag; if it is set, it calls the bean's refresh and then clears the flag, so
 * later getters reuse the cached bean until something sets the flag again. Range getters search
 * the bean's range list for one fixed range id and read its start or end value. A failed refresh
 * or a missing range is reported through MCExceptionHandler and then stops execution with
 * StopFurtherExecutionException. A null value is reported the same way, but the getter still
 * returns null.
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

@SuppressWarnings("unchecked")
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context
{
	/**
	 * Runtime class name, used as the source class for FINER value messages; entry and exit
	 * messages use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	/**
	 * Shared by all instances and bound to the runtime messages resource bundle, so keyed messages
	 * logged by the exception handler can be resolved.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
				"com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Source of refreshed KPI beans; it starts null and the refresh dereferences it, so it must be
	 * assigned before the first getter triggers a refresh.
	 */
	protected KpiAccess kpiAccess = null;  
	/**
	 * Cached North Dakota bean, filled by its refresh; range getters dereference it directly, so
	 * it must be non-null once the flag is cleared.
	 */
	private KpiBean K_Inactive_Patient_Ratio_In_NDKpiBean = null;
	/**
	 * Starts true so the first getter for this KPI fetches the bean; only a successful refresh is
	 * followed by setting it false.
	 */
	private Boolean K_Inactive_Patient_Ratio_In_NDKpiBeanNeedsRefresh = true;
	/**
	 * Cached Ohio bean; the refresh passes its current value, which is null on the first call, and
	 * replaces it with the bean returned.
	 */
	private KpiBean K_Inactive_Patient_Ratio_In_OHKpiBean = null;
	/**
	 * Starts true so the first Ohio getter, whichever it is, runs the refresh; the four Ohio
	 * getters share this one flag.
	 */
	private Boolean K_Inactive_Patient_Ratio_In_OHKpiBeanNeedsRefresh = true;

	/**
	 * Get the end value of the attention range of the K_Inactive_Patient_Ratio_In_ND KPI 
	 * @return The value wrapped in the com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal class
	 * @throws OMRuntimeException 
	 */	
	public XsDecimal getK_Inactive_Patient_Ratio_In_ND_KR_Attention_70_ES_EndValue_35() throws OMRuntimeException
	{
		String METHOD = "getK_Inactive_Patient_Ratio_In_ND_KR_Attention_70_ES_EndValue_35()";
		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// The flag is cleared only after the refresh returns; a refresh failure throws past this
		// point, so the flag stays set and the next call tries again.
		if ( K_Inactive_Patient_Ratio_In_NDKpiBeanNeedsRefresh)
		{ 
			refreshK_Inactive_Patient_Ratio_In_ND();
			K_Inactive_Patient_Ratio_In_NDKpiBeanNeedsRefresh = false;
		}
		Iterator<KpiRangeBean> li = null;
		KpiRangeBean kpiRangeBean = null;
		// A null range list leaves kpiRangeBean null and goes down the same failure path as a list
		// without the wanted range.
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_NDKpiBean.getKpiRangeBeans();
		if ( kpiRangeBeans != null)
			for (li = kpiRangeBeans.iterator(); li.hasNext();)
			{
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) li.next();
				// Exact string match on the full range id, and the first match wins; equals is
				// called on each range's id, so a range with a null id would throw here.
				if  ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_ND/attention"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		
		// Range not found: reported as a range access failure, tagged with the KPI and the range
		// name so the handler can identify the range.
		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "North Dakota Inactive Patients", "Inactive_Patient_ratio_in_ND");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Thrown after the handler call, so whatever the handler does, evaluation of this
			// context stops here.
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null; 	
		// The attention range supplies its end value; a range without an end bound yields null
		// here.
		value = kpiRangeBean.getEndValue();
		if ( value != null)
		{
			if ( logger.isLoggable(WsLevel.FINER))
			{
				String msg = "KPI Value received from KPI Bean=" + value;
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, msg);	
			}	
			ret = new XsDecimal(value) ;
		}
		else
		{
			// A null bound is reported but not rethrown, so ret stays null and the caller receives
			// null; this report carries only KPI-level information, not the range.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "North Dakota Inactive Patients", "Inactive_Patient_ratio_in_ND");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		// The exit message prints ret, which reads "Exit:null" when the bound was missing.
		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}	


	/**
	 * Refresh the K_Inactive_Patient_Ratio_In_OH KPI bean. 
	 * @throws OMRuntimeException 
	 */
	public void refreshK_Inactive_Patient_Ratio_In_OH() throws OMRuntimeException
	{
		// The trailing space in this name is carried into every log record of this method.
		String METHOD = "refreshK_Inactive_Patient_Ratio_In_OH() ";
		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

	    try {
	    	// Replaces the cached bean with what the access layer returns, so a getter sees value,
	    	// target and ranges from one refresh.
	    	K_Inactive_Patient_Ratio_In_OHKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Inactive_Patient_Ratio_In_OHKpiBean);

	    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ohio Inactive Patients", "Inactive_Patient_ratio_in_OH");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// The original SPI exception is wrapped, so its cause stays attached for whoever
			// catches the stop.
			throw new StopFurtherExecutionException(e);
		}
		
		// A refresh that returns no bean is treated like a thrown failure; without this, every
		// getter would fail on the null bean after the flag was cleared.
		if (K_Inactive_Patient_Ratio_In_OHKpiBean == null)
		{
			KPIExecutionInformation execInfo =  new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ohio Inactive Patients", "Inactive_Patient_ratio_in_OH");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		if ( logger.isLoggable(WsLevel.FINER))
		{
			String msg = "Refreshed KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_OH";
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, msg);	
		}
	    if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}
	
	/**
	 * Get the K_Inactive_Patient_Ratio_In_OH KPI value 
	 * @return The KPI value wrapped in the com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal class
	 * @throws OMRuntimeException 
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_OH() throws OMRuntimeException
	{
		String METHOD = "getK_Inactive_Patient_Ratio_In_OH()";
		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		

		// Same lazy-refresh pattern as the range getters; whichever Ohio getter runs first pays
		// for the refresh and the others reuse the bean.
		if ( K_Inactive_Patient_Ratio_In_OHKpiBeanNeedsRefresh)
		{ 
			refreshK_Inactive_Patient_Ratio_In_OH();
			K_Inactive_Patient_Ratio_In_OHKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;
		BigDecimal value = null; 	

		// Reads the KPI's own value, not a range bound or the target.
		value = K_Inactive_Patient_Ratio_In_OHKpiBean.getKpiValue();

		if ( value != null)
		{
			if ( logger.isLoggable(WsLevel.FINER))
			{
				String msg = "KPI Value received from KPI Bean=" + value;
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, msg);	
			}	
			ret = new XsDecimal(value) ;
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ohio Inactive Patients", "Inactive_Patient_ratio_in_OH");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// A null KPI value goes to the value-null handler, not the range handler, and
			// execution continues with a null result.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}

	/**
	 * Get the target of the K_Inactive_Patient_Ratio_In_OH KPI 
	 * @return The target wrapped in the com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal class
	 * @throws OMRuntimeException 
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_OH_Target_12() throws OMRuntimeException
	{
		String METHOD = "getK_Inactive_Patient_Ratio_In_OH_Target_12()";
		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");


		// Shares the Ohio flag with the value getter, so asking for the target after the value
		// causes no second refresh.
		if ( K_Inactive_Patient_Ratio_In_OHKpiBeanNeedsRefresh)
		{ 
			refreshK_Inactive_Patient_Ratio_In_OH();
			K_Inactive_Patient_Ratio_In_OHKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null; 	

		// The target is read from the bean itself; no range lookup is involved.
		value = K_Inactive_Patient_Ratio_In_OHKpiBean.getTarget();

		if ( value != null)
		{
			if ( logger.isLoggable(WsLevel.FINER))
			{
				String msg = "KPI Value received from KPI Bean=" + value;
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, msg);	
			}	
			ret = new XsDecimal(value) ;
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ohio Inactive Patients", "Inactive_Patient_ratio_in_OH");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// A missing target is reported with its own handler and the method returns null
			// without stopping execution.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}

	/**
	 * Get the start value of the acceptable range of the K_Inactive_Patient_Ratio_In_OH KPI 
	 * @return The value wrapped in the com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal class
	 * @throws OMRuntimeException 
	 */	
	public XsDecimal getK_Inactive_Patient_Ratio_In_OH_KR_Acceptable_72_KS_StartValue_36() throws OMRuntimeException
	{
		String METHOD = "getK_Inactive_Patient_Ratio_In_OH_KR_Acceptable_72_KS_StartValue_36()";
		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// Refresh guard for the acceptable range start; a failed refresh throws before the range
		// list is touched.
		if ( K_Inactive_Patient_Ratio_In_OHKpiBeanNeedsRefresh)
		{ 
			refreshK_Inactive_Patient_Ratio_In_OH();
			K_Inactive_Patient_Ratio_In_OHKpiBeanNeedsRefresh = false;
		}
		Iterator<KpiRangeBean> li = null;
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_OHKpiBean.getKpiRangeBeans();
		if ( kpiRangeBeans != null)
			for (li = kpiRangeBeans.iterator(); li.hasNext();)
			{
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) li.next();
				// Only the Ohio acceptable range matches: with ranges
				// ".../Inactive_Patient_ratio_in_OH/warning" then
				// ".../Inactive_Patient_ratio_in_OH/acceptable", the loop skips the first and
				// stops at the second; if only ".../Inactive_Patient_ratio_in_ND/acceptable" is
				// present, nothing matches and the method throws.
				if  ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_OH/acceptable"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		
		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ohio Inactive Patients", "Inactive_Patient_ratio_in_OH");
			// The range is reported under the name "acceptable" for both identifying arguments, so
			// handler messages name the range that was not found.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null; 	
		// Reads the lower bound of the acceptable range; the next getter reads the upper bound of
		// the same range.
		value = kpiRangeBean.getStartValue();
		if ( value != null)
		{
			if ( logger.isLoggable(WsLevel.FINER))
			{
				String msg = "KPI Value received from KPI Bean=" + value;
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, msg);	
			}	
			ret = new XsDecimal(value) ;
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ohio Inactive Patients", "Inactive_Patient_ratio_in_OH");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// A missing start value is reported but not thrown, so a null lower bound reaches the
			// caller as null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}	

	/**
	 * Get the end value of the acceptable range of the K_Inactive_Patient_Ratio_In_OH KPI 
	 * @return The value wrapped in the com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal class
	 * @throws OMRuntimeException 
	 */	
	public XsDecimal getK_Inactive_Patient_Ratio_In_OH_KR_Acceptable_72_ES_EndValue_36() throws OMRuntimeException
	{
		String METHOD = "getK_Inactive_Patient_Ratio_In_OH_KR_Acceptable_72_ES_EndValue_36()";
		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		if ( K_Inactive_Patient_Ratio_In_OHKpiBeanNeedsRefresh)
		{ 
			refreshK_Inactive_Patient_Ratio_In_OH();
			K_Inactive_Patient_Ratio_In_OHKpiBeanNeedsRefresh = false;
		}
		Iterator<KpiRangeBean> li = null;
		KpiRangeBean kpiRangeBean = null;
		// Repeats the lookup made by the start-value getter; the range is found again on each call
		// rather than cached, only the bean is cached.
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_OHKpiBean.getKpiRangeBeans();
		if ( kpiRangeBeans != null)
			for (li = kpiRangeBeans.iterator(); li.hasNext();)
			{
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) li.next();
				// Must use the same id as the start-value getter, so both bounds come from the
				// same range.
				if  ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_OH/acceptable"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		
		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ohio Inactive Patients", "Inactive_Patient_ratio_in_OH");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null; 	
		// End value of the same acceptable range; for a range running from 0.2 to 0.5, this getter
		// returns 0.5 and the start-value getter returns 0.2.
		value = kpiRangeBean.getEndValue();
		if ( value != null)
		{
			if ( logger.isLoggable(WsLevel.FINER))
			{
				String msg = "KPI Value received from KPI Bean=" + value;
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, msg);	
			}	
			ret = new XsDecimal(value) ;
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ohio Inactive Patients", "Inactive_Patient_ratio_in_OH");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// As with the start value, a null end bound is reported and null is returned.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}	


	/**
	 * Get the start value of the warning range of the K_Inactive_Patient_Ratio_In_OH KPI 
	 * @return The value wrapped in the com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal class
	 * @throws OMRuntimeException 
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_OH_KR_Warning_74_KS_StartValue_37() throws OMRuntimeException
	{
		String METHOD = "getK_Inactive_Patient_Ratio_In_OH_KR_Warning_74_KS_StartValue_37()";
		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");


		// The warning getter also uses the shared Ohio flag, so it causes no refresh if an earlier
		// Ohio getter already refreshed.
		if ( K_Inactive_Patient_Ratio_In_OHKpiBeanNeedsRefresh)
		{ 
			refreshK_Inactive_Patient_Ratio_In_OH();
			K_Inactive_Patient_Ratio_In_OHKpiBeanNeedsRefresh = false;
		}
		Iterator<KpiRangeBean> li = null;
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_OHKpiBean.getKpiRangeBeans();
		if ( kpiRangeBeans != null)
			for (li = kpiRangeBeans.iterator(); li.hasNext();)
			{
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) li.next();
				// Matches only the Ohio warning range id; the acceptable range in the same list is
				// skipped.
				if  ( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_OH/warning"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		
		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ohio Inactive Patients", "Inactive_Patient_ratio_in_OH");
			// The failure is tagged with the range name "warning", which tells it apart from an
			// acceptable-range lookup failure on the same KPI.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		BigDecimal value = null; 	
		// Lower bound of the warning range; a null bound falls through to the null-value report
		// below.
		value = kpiRangeBean.getStartValue();
		if ( value != null)
		{
			if ( logger.isLoggable(WsLevel.FINER))
			{
				String msg = "KPI Value received from KPI Bean=" + value;
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, msg);	
			}	
			ret = new XsDecimal(value) ;
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Ohio Inactive Patients", "Inactive_Patient_ratio_in_OH");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Reported and not thrown, so the warning start value can come back as null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		// Returns the wrapped lower bound, or null if the range had no start value.
		return ret;
	}
}
