/*
 * Serves numbers for one KPI context as XsDecimal values: the current value and target of the
 * Utah_Rejected_Claims KPI, and the start and end of the warning and attention ranges of the
 * Oregon_Rejected_Claims KPI. Each getter first refreshes its cached KpiBean, guarded by a per-KPI
 * needs-refresh flag. It then reads one BigDecimal from the bean, or from the KpiRangeBean whose
 * id equals a fixed path. A missing range or a failed Utah refresh is reported to
 * MCExceptionHandler and then thrown as StopFurtherExecutionException. A null value is only
 * reported, and the getter then returns null. The kpiAccess field must be non-null before the
 * first Utah getter runs, because the Utah refresh calls it.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRTCA_Transaction_KPI_Context;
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
 * Holds one cached KpiBean and one refresh flag per KPI; the getters share these fields, so the
 * first getter called for a KPI does the refresh for all the others.
 */
public class BeanRTCA_Transaction_KPI_Context 
		extends BaseBeanRTCA_Transaction_KPI_Context
		implements RTCA_Transaction_KPI_Context {

	/**
	 * Built from getClass(), so in a subclass it holds the subclass name. It is the source class
	 * only for the FINER value logs; entry, exit and refresh logs use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Ends with a colon and is also passed to every MCExceptionHandler call, so handler reports
	 * carry the same source tag as the entry and exit logs.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";

	/**
	 * Static, so every instance shares it; message keys resolve through the named runtime message
	 * bundle.
	 */
	private static Logger	logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	//Cached KpiBeans found on this KPI Context
	protected 	KpiAccess							kpiAccess = null;
	
	/**
	 * Starts null and is filled by refreshK_Oregon_Rejected_Claims; the four Oregon getters search
	 * its range list.
	 */
	private	KpiBean	K_Oregon_Rejected_ClaimsKpiBean = null;
		
	/**
	 * A boxed flag that starts true, so the first Oregon getter triggers a refresh. It is set
	 * false only after the refresh returns normally, and nothing in this class sets it back to
	 * true, so later getters reuse the cached bean.
	 */
	private	Boolean	K_Oregon_Rejected_ClaimsKpiBeanNeedsRefresh = true;
		
	/**
	 * Starts null, and refreshK_Utah_Rejected_Claims passes this null to
	 * refreshKpiValueTargetRanges on the first refresh, then keeps whatever bean comes back.
	 */
	private	KpiBean	K_Utah_Rejected_ClaimsKpiBean = null;
		
	/**
	 * Shared by getK_Utah_Rejected_Claims and getK_Utah_Rejected_Claims_Target_78, so whichever
	 * runs first refreshes the bean for both.
	 */
	private	Boolean	K_Utah_Rejected_ClaimsKpiBeanNeedsRefresh = true;
		

	/**
	 * Returns the start value of the warning range of the Oregon KPI, refreshing the bean on first
	 * use.
	 */
	@SuppressWarnings("null")
	public XsDecimal getK_Oregon_Rejected_Claims_KR_Warning_310_KS_StartValue_155() 
            throws OMRuntimeException
	{
		String METHOD="getK_Oregon_Rejected_Claims_KR_Warning_310_KS_StartValue_155()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
					 "Entry");

		// The flag is cleared only after the refresh call returns, so if the refresh throws, the
		// flag stays true and the next call tries again.
		if (this.K_Oregon_Rejected_ClaimsKpiBeanNeedsRefresh)
		{
			// The KPI bean needs to be refreshed
			this.refreshK_Oregon_Rejected_Claims();
			this.K_Oregon_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}

		// Find the target KpiRangeBean
		KpiRangeBean	kpiRangeBean = null;

		// The bean is used without a null check; this depends on the refresh having left a
		// non-null bean in the field.
		List<KpiRangeBean> kpiRangeBeans = this.K_Oregon_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		// A null range list is handled the same way as a list with no matching id: the loop is
		// skipped and the missing-range branch below runs.
		if (kpiRangeBeans != null)
		{
			Iterator<KpiRangeBean> it = kpiRangeBeans.iterator();
			while (it.hasNext())
			{
				KpiRangeBean currentKpiRangeBean = it.next();
	
				// Linear search by exact string equality, where the first match wins. For example,
				// with ranges [attention, warning] the loop skips attention and breaks on warning.
				// Each range id must be non-null, or the equals call throws.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Oregon_Rejected_Claims/warning"))
				{
					// Found it!
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		// A missing range is fatal here. The handler gets KPI and "warning" range details, and
		// then the same exception is wrapped in StopFurtherExecutionException so evaluation stops.
		if (kpiRangeBean == null)
			{
				KPIExecutionInformation kpiExecInfo = 
					new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Oregon Rejected Claims", "Oregon_Rejected_Claims");
				KPIRangeExecutionInformation execInfo = 
					new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
				KpiAccessException	e = new KpiAccessException("KPI Range Bean was null");
					MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
								getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				throw new StopFurtherExecutionException(e);

			}
		XsDecimal ret = null;

		// Get the required value from the bean
		
		BigDecimal value = null;
		
		// Any BigDecimal the bean holds, or null, which the next branch handles.
		value = kpiRangeBean.getStartValue();
			
		// The null branch does not throw in this method; ret stays null and is returned unless the
		// handler itself throws.
		if (value != null)
		{
			if (logger.isLoggable( WsLevel.FINER) )
			{	
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Oregon_Rejected_Claims_KR_Warning_310_KS_StartValue_155()",
						"KPI Value received from KPI Bean="+value);
			}

			// Convert the value into an object of the appropriate type
			ret = new XsDecimal(value);
			
		} else 
		{
		
			// The KPI range value was null
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Oregon Rejected Claims", "Oregon_Rejected_Claims");
			KpiAccessException	e = new KpiAccessException("KPI range value was null");
			// This handler gets only KPI-level details and no range details, unlike the
			// missing-range branch above.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
							getConfig(), e, execInfo, 
							null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		// In the null-value path this logs "Exit:null".
		if ( logger.isLoggable( WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit:" + ret);

		return ret;
	}
		

	/**
	 * Returns the end value of the Oregon warning range; it matches the start getter except that
	 * it reads getEndValue.
	 */
	@SuppressWarnings("null")
	public XsDecimal getK_Oregon_Rejected_Claims_KR_Warning_310_ES_EndValue_155() 
            throws OMRuntimeException
	{
		String METHOD="getK_Oregon_Rejected_Claims_KR_Warning_310_ES_EndValue_155()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
					 "Entry");

		// Shares the Oregon flag with the other three Oregon getters, so this refreshes only if
		// none of them has run yet.
		if (this.K_Oregon_Rejected_ClaimsKpiBeanNeedsRefresh)
		{
			// The KPI bean needs to be refreshed
			this.refreshK_Oregon_Rejected_Claims();
			this.K_Oregon_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}

		// Find the target KpiRangeBean
		KpiRangeBean	kpiRangeBean = null;

		List<KpiRangeBean> kpiRangeBeans = this.K_Oregon_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null)
		{
			Iterator<KpiRangeBean> it = kpiRangeBeans.iterator();
			while (it.hasNext())
			{
				KpiRangeBean currentKpiRangeBean = it.next();
	
				// Same warning id as the start getter, so both read the same KpiRangeBean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Oregon_Rejected_Claims/warning"))
				{
					// Found it!
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null)
			{
				KPIExecutionInformation kpiExecInfo = 
					new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Oregon Rejected Claims", "Oregon_Rejected_Claims");
				KPIRangeExecutionInformation execInfo = 
					new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
				KpiAccessException	e = new KpiAccessException("KPI Range Bean was null");
					MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
								getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				throw new StopFurtherExecutionException(e);

			}
		XsDecimal ret = null;

		// Get the required value from the bean
		
		BigDecimal value = null;
		
		// Upper bound of the same range; it may be null independently of the start value.
		value = kpiRangeBean.getEndValue();
			
		if (value != null)
		{
			if (logger.isLoggable( WsLevel.FINER) )
			{	
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Oregon_Rejected_Claims_KR_Warning_310_ES_EndValue_155()",
						"KPI Value received from KPI Bean="+value);
			}

			// Convert the value into an object of the appropriate type
			ret = new XsDecimal(value);
			
		} else 
		{
		
			// The KPI range value was null
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Oregon Rejected Claims", "Oregon_Rejected_Claims");
			KpiAccessException	e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
							getConfig(), e, execInfo, 
							null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if ( logger.isLoggable( WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit:" + ret);

		return ret;
	}
		

	/**
	 * Returns the start value of the Oregon attention range, found by a different id from the
	 * warning getters.
	 */
	@SuppressWarnings("null")
	public XsDecimal getK_Oregon_Rejected_Claims_KR_Attention_312_KS_StartValue_156() 
            throws OMRuntimeException
	{
		String METHOD="getK_Oregon_Rejected_Claims_KR_Attention_312_KS_StartValue_156()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
					 "Entry");

		if (this.K_Oregon_Rejected_ClaimsKpiBeanNeedsRefresh)
		{
			// The KPI bean needs to be refreshed
			this.refreshK_Oregon_Rejected_Claims();
			this.K_Oregon_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}

		// Find the target KpiRangeBean
		KpiRangeBean	kpiRangeBean = null;

		List<KpiRangeBean> kpiRangeBeans = this.K_Oregon_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null)
		{
			Iterator<KpiRangeBean> it = kpiRangeBeans.iterator();
			while (it.hasNext())
			{
				KpiRangeBean currentKpiRangeBean = it.next();
	
				// Only the attention id matches, so a warning range earlier in the list is passed
				// over.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Oregon_Rejected_Claims/attention"))
				{
					// Found it!
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null)
			{
				// The range details name "attention", so handler reports tell which range was
				// missing.
				KPIExecutionInformation kpiExecInfo = 
					new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Oregon Rejected Claims", "Oregon_Rejected_Claims");
				KPIRangeExecutionInformation execInfo = 
					new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
				KpiAccessException	e = new KpiAccessException("KPI Range Bean was null");
					MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
								getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				throw new StopFurtherExecutionException(e);

			}
		XsDecimal ret = null;

		// Get the required value from the bean
		
		BigDecimal value = null;
		
		// Lower bound of the attention range.
		value = kpiRangeBean.getStartValue();
			
		if (value != null)
		{
			if (logger.isLoggable( WsLevel.FINER) )
			{	
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Oregon_Rejected_Claims_KR_Attention_312_KS_StartValue_156()",
						"KPI Value received from KPI Bean="+value);
			}

			// Convert the value into an object of the appropriate type
			ret = new XsDecimal(value);
			
		} else 
		{
		
			// The KPI range value was null
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Oregon Rejected Claims", "Oregon_Rejected_Claims");
			KpiAccessException	e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
							getConfig(), e, execInfo, 
							null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if ( logger.isLoggable( WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit:" + ret);

		return ret;
	}
		

	/**
	 * Returns the end value of the Oregon attention range.
	 */
	@SuppressWarnings("null")
	public XsDecimal getK_Oregon_Rejected_Claims_KR_Attention_312_ES_EndValue_156() 
            throws OMRuntimeException
	{
		String METHOD="getK_Oregon_Rejected_Claims_KR_Attention_312_ES_EndValue_156()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
					 "Entry");

		if (this.K_Oregon_Rejected_ClaimsKpiBeanNeedsRefresh)
		{
			// The KPI bean needs to be refreshed
			this.refreshK_Oregon_Rejected_Claims();
			this.K_Oregon_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}

		// Find the target KpiRangeBean
		KpiRangeBean	kpiRangeBean = null;

		List<KpiRangeBean> kpiRangeBeans = this.K_Oregon_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null)
		{
			Iterator<KpiRangeBean> it = kpiRangeBeans.iterator();
			while (it.hasNext())
			{
				KpiRangeBean currentKpiRangeBean = it.next();
	
				// Same attention id as the start getter, so both read one KpiRangeBean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Oregon_Rejected_Claims/attention"))
				{
					// Found it!
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null)
			{
				KPIExecutionInformation kpiExecInfo = 
					new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Oregon Rejected Claims", "Oregon_Rejected_Claims");
				KPIRangeExecutionInformation execInfo = 
					new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
				KpiAccessException	e = new KpiAccessException("KPI Range Bean was null");
					MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
								getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				throw new StopFurtherExecutionException(e);

			}
		XsDecimal ret = null;

		// Get the required value from the bean
		
		BigDecimal value = null;
		
		// Upper bound of the attention range.
		value = kpiRangeBean.getEndValue();
			
		if (value != null)
		{
			if (logger.isLoggable( WsLevel.FINER) )
			{	
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Oregon_Rejected_Claims_KR_Attention_312_ES_EndValue_156()",
						"KPI Value received from KPI Bean="+value);
			}

			// Convert the value into an object of the appropriate type
			ret = new XsDecimal(value);
			
		} else 
		{
		
			// The KPI range value was null
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Oregon Rejected Claims", "Oregon_Rejected_Claims");
			KpiAccessException	e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
							getConfig(), e, execInfo, 
							null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if ( logger.isLoggable( WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit:" + ret);

		return ret;
	}
		

	/**
	 * Replaces the cached Utah bean with a refreshed value, target and ranges from kpiAccess. It
	 * either leaves a non-null bean in the field or throws StopFurtherExecutionException.
	 */
	public void refreshK_Utah_Rejected_Claims() 
		    throws OMRuntimeException
	{
		String METHOD="refreshK_Utah_Rejected_Claims() ";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
						"Entry");

		// Refresh the KPI value, target and ranges
		try
		{
			// Passes the current bean (null on the first call) and overwrites the field with the
			// result, so a null return also discards any earlier bean.
			K_Utah_Rejected_ClaimsKpiBean = this.kpiAccess.refreshKpiValueTargetRanges(K_Utah_Rejected_ClaimsKpiBean);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
				// The caught type is the SPI KpiAccessException, not the imported server-side one;
				// it goes to the handler with Utah KPI details.
				KPIExecutionInformation execInfo = 
					new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Utah Rejected Claims", "Utah_Rejected_Claims");
				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
								getConfig(), e, execInfo, 
								null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// The field keeps its old value here, because the assignment above did not complete.
			throw new StopFurtherExecutionException(e);
		}
		
		// If we were unable to access the KPI bean then the requested attributes are not available
		if (K_Utah_Rejected_ClaimsKpiBean == null)
		{
			// A null result is treated like a failed access: a server-side KpiAccessException is
			// created, reported and thrown wrapped. The getter's flag then stays true, so the next
			// call refreshes again.
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Utah Rejected Claims", "Utah_Rejected_Claims");
			KpiAccessException	e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
							getConfig(), e, execInfo, 
							null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// Reached only when a non-null bean is cached, so this log marks a successful refresh.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"Refreshed KPI Bean=/ProcessClaim/Utah_Rejected_Claims");

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, 
				"Exit");
	}
		

	/**
	 * Returns the current value of the Utah KPI, read directly from the bean with no range search.
	 */
	@SuppressWarnings("null")
	public XsDecimal getK_Utah_Rejected_Claims() 
            throws OMRuntimeException
	{
		String METHOD="getK_Utah_Rejected_Claims()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
					 "Entry");

		// After a successful refresh by either Utah getter, this reads the cached bean without
		// calling kpiAccess again.
		if (this.K_Utah_Rejected_ClaimsKpiBeanNeedsRefresh)
		{
			// The KPI bean needs to be refreshed
			this.refreshK_Utah_Rejected_Claims();
			this.K_Utah_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}


				
		XsDecimal ret = null;

		// Get the required value from the bean
		
		BigDecimal value = null;
		
		// Safe to dereference because the refresh guarantees a non-null bean or throws; this holds
		// only while the flag logic stays intact.
		value = K_Utah_Rejected_ClaimsKpiBean.getKpiValue();
			
		if (value != null)
		{
			if (logger.isLoggable( WsLevel.FINER) )
			{	
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Utah_Rejected_Claims()",
						"KPI Value received from KPI Bean="+value);
			}

			// Convert the value into an object of the appropriate type
			ret = new XsDecimal(value);
			
		} else 
		{
		
			// The KPI value was null
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Utah Rejected Claims", "Utah_Rejected_Claims");
			KpiAccessException	e = new KpiAccessException("KPI value was null");
			// Uses the KPI-value handler, which is separate from the range and target handlers; if
			// it returns, this method returns null.
			MCExceptionHandler.handleKpiValueNullThrowable(
							getConfig(), e, execInfo, 
							null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if ( logger.isLoggable( WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit:" + ret);

		return ret;
	}
		

	/**
	 * Returns the target of the Utah KPI, sharing the cached bean and refresh flag with
	 * getK_Utah_Rejected_Claims.
	 */
	@SuppressWarnings("null")
	public XsDecimal getK_Utah_Rejected_Claims_Target_78() 
            throws OMRuntimeException
	{
		String METHOD="getK_Utah_Rejected_Claims_Target_78()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
					 "Entry");

		if (this.K_Utah_Rejected_ClaimsKpiBeanNeedsRefresh)
		{
			// The KPI bean needs to be refreshed
			this.refreshK_Utah_Rejected_Claims();
			this.K_Utah_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}


				
		XsDecimal ret = null;

		// Get the required value from the bean
		
		BigDecimal value = null;
		
		// The target is read from the same refreshed bean as the KPI value, so both reflect one
		// refresh.
		value = K_Utah_Rejected_ClaimsKpiBean.getTarget();
			
		if (value != null)
		{
			if (logger.isLoggable( WsLevel.FINER) )
			{	
				logger.logp(WsLevel.FINER, CLASSNAME, "getK_Utah_Rejected_Claims_Target_78()",
						"KPI Value received from KPI Bean="+value);
			}

			// Convert the value into an object of the appropriate type
			ret = new XsDecimal(value);
			
		} else 
		{
		
			// The KPI target value was null
			KPIExecutionInformation execInfo = 
				new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Utah Rejected Claims", "Utah_Rejected_Claims");
			KpiAccessException	e = new KpiAccessException("KPI target value was null");
			// Uses the target-specific handler; no exception is thrown here, so a null target
			// gives a null result unless the handler throws.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(
							getConfig(), e, execInfo, 
							null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if ( logger.isLoggable( WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME,
					METHOD, "Exit:" + ret);

		return ret;
	}
		

}
