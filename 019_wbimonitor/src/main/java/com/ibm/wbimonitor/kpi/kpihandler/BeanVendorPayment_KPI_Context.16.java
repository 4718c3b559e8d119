/*
 * Serves a fixed set of payment KPI values as XsDecimal objects, each read from a cached KpiBean
 * that is refreshed lazily through kpiAccess on first use. Each KPI has a bean field and a Boolean
 * flag: the getter refreshes when the flag is true, clears it, then reads getKpiValue and wraps a
 * non-null result. Each refresh method replaces the cached bean with what
 * refreshKpiValueTargetRanges returns, and turns an access failure or a null bean into a handler
 * report plus StopFurtherExecutionException. The trigger setter stores the last evaluation as 1 or
 * 0 through mpm, and wraps SQLException in OMRuntimeException.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanVendorPayment_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.logging.Logger;

/**
 * ************************************************************ 
 *  File: BeanVendorPayment_KPI_Context.java
 *
 *  Description: Bean KPI data context class
 * 
 * *************************************************************/

public class BeanVendorPayment_KPI_Context extends BaseBeanVendorPayment_KPI_Context implements VendorPayment_KPI_Context
{
	/**
	 * Built from getClass(), so an instance of a subclass logs under the subclass name; used as
	 * the source class for the FINER and FINE detail records, while Entry and Exit records use
	 * LOGGER_NAME.
	 */
	private final String CLASSNAME= this.getClass().getName();
	/**
	 * Source class for the Entry and Exit records, and also handed to every MCExceptionHandler
	 * call so failure reports carry the same label.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.kpi.kpihandler.BeanVendorPayment_KPI_Context:";
	
	
	/**
	 * Static, so all instances share one logger; the second argument names the resource bundle the
	 * logger uses to resolve message keys.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.kpi.kpihandler.BeanVendorPayment_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	
	
	/**
	 * Used only by the trigger setter; it stays null unless assigned elsewhere, so it must be set
	 * before setLastEvaluationT_SWIFT_Rejected_Payments_Trigger runs or that call fails with
	 * NullPointerException.
	 */
	private MonitorPersistentManager mpm = null;
	/**
	 * Supplies every refreshed bean; it must be non-null before any refresh method runs, since
	 * each one dereferences it directly.
	 */
	protected KpiAccess kpiAccess = null;
	
	/**
	 * Each KPI has a bean field holding the last bean returned by a refresh, null until the first
	 * refresh, paired with a flag saying whether that bean must be fetched again.
	 */
	private KpiBean K_Accepted_Transaction_Value_GBKpiBean = null;
	/**
	 * The flags start true, so the first getter call on each KPI always performs a refresh before
	 * it reads a value.
	 */
	private Boolean K_Accepted_Transaction_Value_GBKpiBeanNeedsRefresh = true;
	private KpiBean K_Accepted_Transaction_Value_USKpiBean = null;
	private Boolean K_Accepted_Transaction_Value_USKpiBeanNeedsRefresh = true;
	private KpiBean K_Rejected_Transaction_Value_CNKpiBean = null;
	private Boolean K_Rejected_Transaction_Value_CNKpiBeanNeedsRefresh = true;
	private KpiBean K_Rejected_Transaction_Value_GBKpiBean = null;
	private Boolean K_Rejected_Transaction_Value_GBKpiBeanNeedsRefresh = true;
	private KpiBean K_Rejected_Transaction_Value_USKpiBean = null;
	private Boolean K_Rejected_Transaction_Value_USKpiBeanNeedsRefresh = true;
	
	
	
	/**
 	 * Get data for KPI: 'Accepted_Transaction_Value_GB'
	 * @return XsDecimal the Accepted_Transaction_Value_GB value
	 */
	public XsDecimal  getK_Accepted_Transaction_Value_GB() throws OMRuntimeException
	{
		String METHOD = "getK_Accepted_Transaction_Value_GB()";
		// Each isLoggable check keeps the string concatenation in the log message from running
		// when the level is off.
		if (logger.isLoggable(WsLevel.FINEST))
		{
            logger.logp(
					WsLevel.FINEST,
					LOGGER_NAME, METHOD, "Entry");
		}
		
		// The flag is cleared only after the refresh returns normally; if the refresh throws, the
		// flag stays true and the next call tries again. Once cleared, later calls reuse the
		// cached bean until the flag becomes true again.
		if(K_Accepted_Transaction_Value_GBKpiBeanNeedsRefresh)
		{
			refreshK_Accepted_Transaction_Value_GB();
			K_Accepted_Transaction_Value_GBKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
        
		// The bean must be non-null here. The refresh methods below throw instead of returning
		// with a null bean, so reaching this line after a refresh means a bean is present.
		value  = K_Accepted_Transaction_Value_GBKpiBean.getKpiValue();
		
		// A bean can exist and still carry no value; only a non-null value becomes a result.
		if(value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
            logger.logp(
					WsLevel.FINER,
					CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
			}
			// For example, a bean value of 1250.00 returns an XsDecimal wrapping that same
			// BigDecimal.
			ret = new XsDecimal(value);
		}
		else
		{
			// The execution info carries a display label and an identifier for the KPI. If
			// handleKpiValueNullThrowable returns without throwing, ret is still null and the
			// caller gets null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Accepted Transaction Value GB", "Accepted_Transaction_Value_GB");
			KpiAccessException t = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
		{
            logger.logp(
					WsLevel.FINEST,
					LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		// The result is either the wrapped value or null, the latter only on the null-value path.
		return ret;
	}
	/**
 	 * refresh data for KPI: 'Accepted_Transaction_Value_US'
	 */
	public void  refreshK_Accepted_Transaction_Value_US() throws OMRuntimeException
	{
		String METHOD = "refreshK_Accepted_Transaction_Value_US() ";
		if (logger.isLoggable(WsLevel.FINEST))
		{
            logger.logp(
					WsLevel.FINEST,
					LOGGER_NAME, METHOD, "Entry");
		}
		
		
		try 
		{
			// The current bean is passed in and the returned bean replaces it; on the first call
			// the field is still null, so whatever kpiAccess returns for null input decides the
			// outcome.
			K_Accepted_Transaction_Value_USKpiBean=kpiAccess.refreshKpiValueTargetRanges(K_Accepted_Transaction_Value_USKpiBean);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) 
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Accepted Transaction Value US", "Accepted_Transaction_Value_US");
			// The handler reports the failure, and the throw below always ends the refresh,
			// whatever the handler does, so the getter never clears its flag after a failed fetch.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		// A null return from kpiAccess is treated as a refresh failure; without this check the
		// getter would hit a NullPointerException on getKpiValue.
		if(K_Accepted_Transaction_Value_USKpiBean== null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Accepted Transaction Value US", "Accepted_Transaction_Value_US");
			// The server-side KpiAccessException is created here only to describe the null bean to
			// the handler before it is wrapped and thrown.
			KpiAccessException t = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(t);
		}
		if (logger.isLoggable(WsLevel.FINER))
		{
            logger.logp(
					WsLevel.FINER,
					CLASSNAME, METHOD, "Refreshed KPI Bean=/CorporatePaymentsMM/Accepted_Transaction_Value_US");
		}
		if (logger.isLoggable(WsLevel.FINEST))
		{
            logger.logp(
					WsLevel.FINEST,
					LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	
	/**
 	 * Get data for KPI: 'Accepted_Transaction_Value_US'
	 * @return XsDecimal the Accepted_Transaction_Value_US value
	 */
	public XsDecimal  getK_Accepted_Transaction_Value_US() throws OMRuntimeException
	{
		String METHOD = "getK_Accepted_Transaction_Value_US()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
            logger.logp(
					WsLevel.FINEST,
					LOGGER_NAME, METHOD, "Entry");
		}
		
		// The same lazy pattern: refresh once, then clear the flag only if the refresh completed.
		if(K_Accepted_Transaction_Value_USKpiBeanNeedsRefresh)
		{
			refreshK_Accepted_Transaction_Value_US();
			K_Accepted_Transaction_Value_USKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
        
		// Safe to dereference only because refreshK_Accepted_Transaction_Value_US throws instead
		// of leaving this field null.
		value  = K_Accepted_Transaction_Value_USKpiBean.getKpiValue();
		
		if(value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
            logger.logp(
					WsLevel.FINER,
					CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
			}
			ret = new XsDecimal(value);
		}
		else
		{
			// Reports the missing value under the US label; if the handler returns, the method
			// returns null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Accepted Transaction Value US", "Accepted_Transaction_Value_US");
			KpiAccessException t = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
		{
            logger.logp(
					WsLevel.FINEST,
					LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		return ret;
	}
	/**
 	 * refresh data for KPI: 'Rejected_Transaction_Value_CN'
	 */
	public void  refreshK_Rejected_Transaction_Value_CN() throws OMRuntimeException
	{
		String METHOD = "refreshK_Rejected_Transaction_Value_CN() ";
		if (logger.isLoggable(WsLevel.FINEST))
		{
            logger.logp(
					WsLevel.FINEST,
					LOGGER_NAME, METHOD, "Entry");
		}
		
		
		try 
		{
			// Replaces the cached CN bean with the refreshed one; the previous bean, possibly
			// null, is the input.
			K_Rejected_Transaction_Value_CNKpiBean=kpiAccess.refreshKpiValueTargetRanges(K_Rejected_Transaction_Value_CNKpiBean);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) 
		{
			// Access failures are reported under the CN label and then stop execution through the
			// throw that follows.
			KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Rejected Transaction Value CN", "Rejected_Transaction_Value_CN");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		// The null-bean guard keeps the getter's getKpiValue call from hitting a
		// NullPointerException.
		if(K_Rejected_Transaction_Value_CNKpiBean== null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Rejected Transaction Value CN", "Rejected_Transaction_Value_CN");
			KpiAccessException t = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(t);
		}
		if (logger.isLoggable(WsLevel.FINER))
		{
            logger.logp(
					WsLevel.FINER,
					CLASSNAME, METHOD, "Refreshed KPI Bean=/CorporatePaymentsMM/Rejected_Transaction_Value_CN");
		}
		if (logger.isLoggable(WsLevel.FINEST))
		{
            logger.logp(
					WsLevel.FINEST,
					LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	
	/**
 	 * Get data for KPI: 'Rejected_Transaction_Value_CN'
	 * @return XsDecimal the Rejected_Transaction_Value_CN value
	 */
	public XsDecimal  getK_Rejected_Transaction_Value_CN() throws OMRuntimeException
	{
		String METHOD = "getK_Rejected_Transaction_Value_CN()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
            logger.logp(
					WsLevel.FINEST,
					LOGGER_NAME, METHOD, "Entry");
		}
		
		// The first call refreshes; later calls read the cached bean unless the refresh threw.
		if(K_Rejected_Transaction_Value_CNKpiBeanNeedsRefresh)
		{
			refreshK_Rejected_Transaction_Value_CN();
			K_Rejected_Transaction_Value_CNKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
        
		// A non-null bean is guaranteed here by the throws in
		// refreshK_Rejected_Transaction_Value_CN.
		value  = K_Rejected_Transaction_Value_CNKpiBean.getKpiValue();
		
		if(value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
            logger.logp(
					WsLevel.FINER,
					CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
			}
			ret = new XsDecimal(value);
		}
		else
		{
			// A null value is reported rather than thrown from here; any exception comes from the
			// handler itself.
			KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Rejected Transaction Value CN", "Rejected_Transaction_Value_CN");
			KpiAccessException t = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
		{
            logger.logp(
					WsLevel.FINEST,
					LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		return ret;
	}
	/**
 	 * refresh data for KPI: 'Rejected_Transaction_Value_GB'
	 */
	public void  refreshK_Rejected_Transaction_Value_GB() throws OMRuntimeException
	{
		String METHOD = "refreshK_Rejected_Transaction_Value_GB() ";
		if (logger.isLoggable(WsLevel.FINEST))
		{
            logger.logp(
					WsLevel.FINEST,
					LOGGER_NAME, METHOD, "Entry");
		}
		
		
		try 
		{
			// Same replace-with-refreshed-bean step, for the GB rejected KPI.
			K_Rejected_Transaction_Value_GBKpiBean=kpiAccess.refreshKpiValueTargetRanges(K_Rejected_Transaction_Value_GBKpiBean);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) 
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Rejected Transaction Value GB", "Rejected_Transaction_Value_GB");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		// A null bean is turned into a StopFurtherExecutionException, so the caller's flag is not
		// cleared.
		if(K_Rejected_Transaction_Value_GBKpiBean== null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Rejected Transaction Value GB", "Rejected_Transaction_Value_GB");
			KpiAccessException t = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(t);
		}
		if (logger.isLoggable(WsLevel.FINER))
		{
            logger.logp(
					WsLevel.FINER,
					CLASSNAME, METHOD, "Refreshed KPI Bean=/CorporatePaymentsMM/Rejected_Transaction_Value_GB");
		}
		if (logger.isLoggable(WsLevel.FINEST))
		{
            logger.logp(
					WsLevel.FINEST,
					LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	
	/**
 	 * Get data for KPI: 'Rejected_Transaction_Value_GB'
	 * @return XsDecimal the Rejected_Transaction_Value_GB value
	 */
	public XsDecimal  getK_Rejected_Transaction_Value_GB() throws OMRuntimeException
	{
		String METHOD = "getK_Rejected_Transaction_Value_GB()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
            logger.logp(
					WsLevel.FINEST,
					LOGGER_NAME, METHOD, "Entry");
		}
		
		// The flag is reset to false only after a successful refresh.
		if(K_Rejected_Transaction_Value_GBKpiBeanNeedsRefresh)
		{
			refreshK_Rejected_Transaction_Value_GB();
			K_Rejected_Transaction_Value_GBKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
        
		// This relies on refreshK_Rejected_Transaction_Value_GB having thrown if no bean came
		// back.
		value  = K_Rejected_Transaction_Value_GBKpiBean.getKpiValue();
		
		if(value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
            logger.logp(
					WsLevel.FINER,
					CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
			}
			ret = new XsDecimal(value);
		}
		else
		{
			// When the handler returns, the result is null instead of an XsDecimal.
			KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Rejected Transaction Value GB", "Rejected_Transaction_Value_GB");
			KpiAccessException t = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
		{
            logger.logp(
					WsLevel.FINEST,
					LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		return ret;
	}
	/**
 	 * refresh data for KPI: 'Rejected_Transaction_Value_US'
	 */
	public void  refreshK_Rejected_Transaction_Value_US() throws OMRuntimeException
	{
		String METHOD = "refreshK_Rejected_Transaction_Value_US() ";
		if (logger.isLoggable(WsLevel.FINEST))
		{
            logger.logp(
					WsLevel.FINEST,
					LOGGER_NAME, METHOD, "Entry");
		}
		
		
		try 
		{
			// Same refresh step, for the US rejected KPI; the returned bean becomes the cached
			// one.
			K_Rejected_Transaction_Value_USKpiBean=kpiAccess.refreshKpiValueTargetRanges(K_Rejected_Transaction_Value_USKpiBean);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) 
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Rejected Transaction Value US", "Rejected_Transaction_Value_US");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		// The guard makes a null return from kpiAccess end execution, the same way an access
		// exception does.
		if(K_Rejected_Transaction_Value_USKpiBean== null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Rejected Transaction Value US", "Rejected_Transaction_Value_US");
			KpiAccessException t = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(t);
		}
		if (logger.isLoggable(WsLevel.FINER))
		{
            logger.logp(
					WsLevel.FINER,
					CLASSNAME, METHOD, "Refreshed KPI Bean=/CorporatePaymentsMM/Rejected_Transaction_Value_US");
		}
		if (logger.isLoggable(WsLevel.FINEST))
		{
            logger.logp(
					WsLevel.FINEST,
					LOGGER_NAME, METHOD, "Exit");
		}
	}
	
	
	/**
 	 * Get data for KPI: 'Rejected_Transaction_Value_US'
	 * @return XsDecimal the Rejected_Transaction_Value_US value
	 */
	public XsDecimal  getK_Rejected_Transaction_Value_US() throws OMRuntimeException
	{
		String METHOD = "getK_Rejected_Transaction_Value_US()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
            logger.logp(
					WsLevel.FINEST,
					LOGGER_NAME, METHOD, "Entry");
		}
		
		// This is the last KPI getter and follows the same refresh-once pattern as the others.
		if(K_Rejected_Transaction_Value_USKpiBeanNeedsRefresh)
		{
			refreshK_Rejected_Transaction_Value_US();
			K_Rejected_Transaction_Value_USKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;
		BigDecimal value = null;
        
		// A non-null bean is guaranteed by the throws in refreshK_Rejected_Transaction_Value_US.
		value  = K_Rejected_Transaction_Value_USKpiBean.getKpiValue();
		
		if(value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
            logger.logp(
					WsLevel.FINER,
					CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value );
			}
			ret = new XsDecimal(value);
		}
		else
		{
			// A missing value is reported under the US rejected label; ret stays null if the
			// handler returns.
			KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), "Rejected Transaction Value US", "Rejected_Transaction_Value_US");
			KpiAccessException t = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
		{
            logger.logp(
					WsLevel.FINEST,
					LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		return ret;
	}
	/**
 	 * set Last Evaluation of trigger: 'SWIFT_Rejected_Payments_Trigger'
	 */
	@Override
	public void  setLastEvaluationT_SWIFT_Rejected_Payments_Trigger(XsBoolean value) throws OMRuntimeException
	{
		String METHOD = "%=lastEvalSetter%>(XsBoolean value)";
		if (logger.isLoggable(WsLevel.FINER))
		{
            logger.logp(
					WsLevel.FINER,
					CLASSNAME, METHOD, "start");
		}
		
		
		try 
		{
			// The boolean is stored as a Long, so true writes 1 and false writes 0 into the named
			// trigger field and table. A null value fails with NullPointerException at toBoolean
			// before any update.
			mpm.updateKpiTriggerField( "LE_SWFTRJCTDPYMNTSTRGG", "TRIGGER_LAST_EVALUATION", new Long(value.toBoolean() ? 1:0), "KCT_KPI_TRIGGER_20090630145701");
		}
		catch (SQLException sql) 
		{
			if (logger.isLoggable(WsLevel.FINE))
			{
                logger.logp(
						WsLevel.FINE,
						CLASSNAME, METHOD, "Encountered Exception=" + sql.toString());
			}
			// Wrapping keeps the cause while giving callers the OMRuntimeException that this
			// method declares.
			throw new OMRuntimeException(sql);
		}
		if (logger.isLoggable(WsLevel.FINER))
		{
            logger.logp(
					WsLevel.FINER,
					CLASSNAME, METHOD, "Updated LE_SWFTRJCTDPYMNTSTRGG value=" + new Long(value.toBoolean() ? 1:0));
		}
		if (logger.isLoggable(WsLevel.FINER))
		{
            logger.logp(
					WsLevel.FINER,
					CLASSNAME, METHOD, "end");
		}
	}
	
} // BeanVendorPayment_KPI_Context
