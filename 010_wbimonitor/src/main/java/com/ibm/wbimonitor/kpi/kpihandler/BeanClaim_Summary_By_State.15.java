/*
 * Serves five claim-count KPI values (Kentucky, Louisiana, Maine, Marshall Islands and Maryland)
 * as XsDecimal results. Each KPI has its own cached KpiBean field and a Boolean needs-refresh
 * flag. Its getter calls the matching refresh method on first use, clears the flag once that call
 * returns, and then reads the bean's BigDecimal value. The shown refresh methods report access
 * failures and null beans through MCExceptionHandler and then abort with
 * StopFurtherExecutionException. A null value is only reported, and the getter returns null.
 * kpiAccess must be assigned before any refresh runs.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanClaim_Summary_By_State;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.logging.Logger;

public class BeanClaim_Summary_By_State extends BaseBeanClaim_Summary_By_State
    implements Claim_Summary_By_State
{
	/**
	 * Class Name 
     */
    private final String CLASSNAME = this.getClass().getName();

	/**
	 * Here we define which logger we can use.
	 */
    private String LOGGER_NAME ="com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary_By_State:";
    /**
     * Shared by all instances. The second argument names the resource bundle that backs the
     * logger's localized messages. The logger name equals LOGGER_NAME without its trailing colon.
     */
    private static Logger logger = Logger.getLogger( "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary_By_State","com.ibm.wbimonitor.server.common.runtimeMessages");

 /**
  * the bean access object that is used to refresh the KpiBeans of this context
  */
	protected KpiAccess kpiAccess = null;
	
	/**
	 * Stays null until the Kentucky refresh assigns it, so the getter below reads it only after
	 * that refresh has run at least once.
	 */
	private KpiBean K_Total_Submitted_Claims_Of_KentuckyKpiBean = null;
	/**
	 * Boxed Boolean that starts true. The getter clears it only after the refresh call returns
	 * normally, so a refresh that throws leaves it true and the next getter call tries again.
	 */
	private Boolean K_Total_Submitted_Claims_Of_KentuckyKpiBeanNeedsRefresh = true;

	/**
	 * Here we define the Getter method for the Total Submitted Claims of Kentucky
	 * 
	 * @return the value of the kpi
	 */
		public XsDecimal getK_Total_Submitted_Claims_Of_Kentucky() throws OMRuntimeException
		{
			// Used only as the source method of the FINER message; the entry and exit traces spell
			// the name out as a literal.
			final String METHOD = "getK_Total_Submitted_Claims_Of_Kentucky()";
			
			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Submitted_Claims_Of_Kentucky()", "Entry");

			//
			// Check if KpiBean needs to be refreshed
			//
			if (this.K_Total_Submitted_Claims_Of_KentuckyKpiBeanNeedsRefresh) {
				// The value read below dereferences the bean, so this call has to leave it
				// assigned. If the call throws, the flag on the next line is never cleared.
				refreshK_Total_Submitted_Claims_Of_Kentucky();
				this.K_Total_Submitted_Claims_Of_KentuckyKpiBeanNeedsRefresh = false;
			}
			
			XsDecimal ret = null;
			BigDecimal value = null;

			value = K_Total_Submitted_Claims_Of_KentuckyKpiBean.getKpiValue();

			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" +value);
				// Wraps the BigDecimal as is; for example, a stored value of 125 yields an
				// XsDecimal holding 125, which the exit trace then appends after "Exit:".
				ret = new XsDecimal(value);
			} else {
				//
				// If value is null then provide monitoring error, but still maintain flow.
				//
				KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Kentucky", "Total_Submitted_Claims_of_Kentucky");	
				KpiAccessException e = new KpiAccessException("KPI value was null");
				// Nothing is thrown here. If the handler returns, ret stays null, the exit trace
				// shows "Exit:null", and callers receive null, so they must accept a null result.
				MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null ,getCurrentEvent(), logger ,LOGGER_NAME);
			}

			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Submitted_Claims_Of_Kentucky()", "Exit:"+ret);

			return ret;
		}

	private KpiBean K_Total_Submitted_Claims_Of_LouisianaKpiBean = null;
	private Boolean K_Total_Submitted_Claims_Of_LouisianaKpiBeanNeedsRefresh = true;

	/**
	 * Here we define the Refresh method for the Total Submitted Claims of Louisiana
	 */
		public void refreshK_Total_Submitted_Claims_Of_Louisiana() throws OMRuntimeException 
		{
			final String METHOD = "refreshK_Total_Submitted_Claims_Of_Louisiana() ";
			
			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

			try {
				// Passes the current bean, which is null on the first call, and stores whatever
				// comes back. If this call throws, the assignment is skipped and the old bean
				// stays. kpiAccess must already be set, or this dereference fails before any
				// handler is reached.
				K_Total_Submitted_Claims_Of_LouisianaKpiBean = this.kpiAccess.refreshKpiValueTargetRanges(K_Total_Submitted_Claims_Of_LouisianaKpiBean);
			} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
				// The catch names the SPI KpiAccessException by its full name because the imported
				// KpiAccessException is a different class from the server exception package. The
				// failure is reported first and then wrapped, so the report happens even though
				// execution stops.
				KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Louisiana", "Total_Submitted_Claims_of_Louisiana");	
				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
				//wrap the KpiBean refresh failure so that further execution stops
				throw new StopFurtherExecutionException(e);	
			}

			// A call that returns normally but yields no bean is treated as an access failure: it
			// is reported through the same refresh handler and ends in a stop. Returning normally
			// therefore means a non-null bean is stored.
			if (K_Total_Submitted_Claims_Of_LouisianaKpiBean == null) {
				KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Louisiana", "Total_Submitted_Claims_of_Louisiana");	
				KpiAccessException e = new KpiAccessException("KPI Bean was null");
				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null ,getCurrentEvent(), logger ,LOGGER_NAME);
				throw new StopFurtherExecutionException(e);	
			}

			// Reached only after a non-null bean is stored; the message names the KPI by its model
			// path.
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Louisiana");
						
			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}		
		
		
			/**
			 * Lazily refreshes the Louisiana bean, then converts its value. A refresh failure
			 * propagates as StopFurtherExecutionException and leaves the flag set, so the next
			 * call refreshes again.
			 */
			public XsDecimal getK_Total_Submitted_Claims_Of_Louisiana() throws OMRuntimeException
		{
			final String METHOD = "getK_Total_Submitted_Claims_Of_Louisiana()";
			
			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Submitted_Claims_Of_Louisiana()", "Entry");

			//
			// Check if KpiBean needs to be refreshed
			//
			if (this.K_Total_Submitted_Claims_Of_LouisianaKpiBeanNeedsRefresh) {
				refreshK_Total_Submitted_Claims_Of_Louisiana();
				// After this point, later calls reuse the cached bean and read its value without
				// going through kpiAccess again.
				this.K_Total_Submitted_Claims_Of_LouisianaKpiBeanNeedsRefresh = false;
			}
			
			XsDecimal ret = null;
			BigDecimal value = null;

			// When the refresh ran in this call, the bean is non-null here, because the refresh
			// throws rather than return with a null bean.
			value = K_Total_Submitted_Claims_Of_LouisianaKpiBean.getKpiValue();

			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" +value);
				ret = new XsDecimal(value);
			} else {
				//
				// If value is null then provide monitoring error, but still maintain flow.
				//
				KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Louisiana", "Total_Submitted_Claims_of_Louisiana");	
				KpiAccessException e = new KpiAccessException("KPI value was null");
				// Same reporting path as the other getters: a null value is recorded against this
				// KPI, and control falls through to return null.
				MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null ,getCurrentEvent(), logger ,LOGGER_NAME);
			}

			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Submitted_Claims_Of_Louisiana()", "Exit:"+ret);

			return ret;
		}
	private KpiBean K_Total_Submitted_Claims_Of_MaineKpiBean = null;
	private Boolean K_Total_Submitted_Claims_Of_MaineKpiBeanNeedsRefresh = true;

	/**
	 * Here we define the Refresh method for the Total Submitted Claims of Maine
	 */
		public void refreshK_Total_Submitted_Claims_Of_Maine() throws OMRuntimeException 
		{
			final String METHOD = "refreshK_Total_Submitted_Claims_Of_Maine() ";
			
			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

			try {
				// If this call returns null, the field is overwritten with null before the check
				// below throws, so a direct call that fails this way also discards the earlier
				// bean.
				K_Total_Submitted_Claims_Of_MaineKpiBean = this.kpiAccess.refreshKpiValueTargetRanges(K_Total_Submitted_Claims_Of_MaineKpiBean);
			} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
				KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Maine", "Total_Submitted_Claims_of_Maine");	
				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
				//wrap the KpiBean refresh failure so that further execution stops
				throw new StopFurtherExecutionException(e);	
			}

			// Turning a missing bean into a stop keeps the Maine getter from going on to read a
			// value it does not have.
			if (K_Total_Submitted_Claims_Of_MaineKpiBean == null) {
				KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Maine", "Total_Submitted_Claims_of_Maine");	
				KpiAccessException e = new KpiAccessException("KPI Bean was null");
				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null ,getCurrentEvent(), logger ,LOGGER_NAME);
				throw new StopFurtherExecutionException(e);	
			}

			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Maine");
						
			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}		
		
		
			/**
			 * Same refresh-then-read pattern for Maine, driven by its own bean and flag, so each
			 * KPI refreshes independently of the others and on its own first access.
			 */
			public XsDecimal getK_Total_Submitted_Claims_Of_Maine() throws OMRuntimeException
		{
			final String METHOD = "getK_Total_Submitted_Claims_Of_Maine()";
			
			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Submitted_Claims_Of_Maine()", "Entry");

			//
			// Check if KpiBean needs to be refreshed
			//
			if (this.K_Total_Submitted_Claims_Of_MaineKpiBeanNeedsRefresh) {
				refreshK_Total_Submitted_Claims_Of_Maine();
				// Set only after the refresh returns, which means a failed Maine refresh does not
				// mark the bean as fresh.
				this.K_Total_Submitted_Claims_Of_MaineKpiBeanNeedsRefresh = false;
			}
			
			XsDecimal ret = null;
			BigDecimal value = null;

			value = K_Total_Submitted_Claims_Of_MaineKpiBean.getKpiValue();

			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" +value);
				// For example, a stored value of 0 still yields a non-null XsDecimal; only a null
				// BigDecimal takes the error branch.
				ret = new XsDecimal(value);
			} else {
				//
				// If value is null then provide monitoring error, but still maintain flow.
				//
				KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Maine", "Total_Submitted_Claims_of_Maine");	
				KpiAccessException e = new KpiAccessException("KPI value was null");
				MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null ,getCurrentEvent(), logger ,LOGGER_NAME);
			}

			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Submitted_Claims_Of_Maine()", "Exit:"+ret);

			return ret;
		}
	private KpiBean K_Total_Submitted_Claims_Of_Marshall_IslandsKpiBean = null;
	private Boolean K_Total_Submitted_Claims_Of_Marshall_IslandsKpiBeanNeedsRefresh = true;

	/**
	 * Here we define the Refresh method for the Total Submitted Claims of Marshall Islands
	 */
		public void refreshK_Total_Submitted_Claims_Of_Marshall_Islands() throws OMRuntimeException 
		{
			final String METHOD = "refreshK_Total_Submitted_Claims_Of_Marshall_Islands() ";
			
			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

			try {
				// The current Marshall Islands bean is handed back to kpiAccess, and its result
				// replaces the field.
				K_Total_Submitted_Claims_Of_Marshall_IslandsKpiBean = this.kpiAccess.refreshKpiValueTargetRanges(K_Total_Submitted_Claims_Of_Marshall_IslandsKpiBean);
			} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
				KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Marshall Islands", "Total_Submitted_Claims_of_Marshall_Islands");	
				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
				//wrap the KpiBean refresh failure so that further execution stops
				throw new StopFurtherExecutionException(e);	
			}

			// Both failure paths build their KPIExecutionInformation at the point of failure, so
			// each report carries the context information as it is at that moment.
			if (K_Total_Submitted_Claims_Of_Marshall_IslandsKpiBean == null) {
				KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Marshall Islands", "Total_Submitted_Claims_of_Marshall_Islands");	
				KpiAccessException e = new KpiAccessException("KPI Bean was null");
				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null ,getCurrentEvent(), logger ,LOGGER_NAME);
				throw new StopFurtherExecutionException(e);	
			}

			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Marshall_Islands");
						
			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}		
		
		
			/**
			 * Marshall Islands variant. The display name keeps spaces, and the identifier uses
			 * underscores that match the model path logged after refresh.
			 */
			public XsDecimal getK_Total_Submitted_Claims_Of_Marshall_Islands() throws OMRuntimeException
		{
			final String METHOD = "getK_Total_Submitted_Claims_Of_Marshall_Islands()";
			
			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Submitted_Claims_Of_Marshall_Islands()", "Entry");

			//
			// Check if KpiBean needs to be refreshed
			//
			if (this.K_Total_Submitted_Claims_Of_Marshall_IslandsKpiBeanNeedsRefresh) {
				refreshK_Total_Submitted_Claims_Of_Marshall_Islands();
				// Once cleared, the getter no longer calls the refresh method, even if the stored
				// value later comes back null.
				this.K_Total_Submitted_Claims_Of_Marshall_IslandsKpiBeanNeedsRefresh = false;
			}
			
			XsDecimal ret = null;
			BigDecimal value = null;

			value = K_Total_Submitted_Claims_Of_Marshall_IslandsKpiBean.getKpiValue();

			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" +value);
				ret = new XsDecimal(value);
			} else {
				//
				// If value is null then provide monitoring error, but still maintain flow.
				//
				KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Marshall Islands", "Total_Submitted_Claims_of_Marshall_Islands");	
				KpiAccessException e = new KpiAccessException("KPI value was null");
				// Reports the null value against the Marshall Islands KPI and the current event,
				// then continues so the exit trace and return still run.
				MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null ,getCurrentEvent(), logger ,LOGGER_NAME);
			}

			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Submitted_Claims_Of_Marshall_Islands()", "Exit:"+ret);

			return ret;
		}
	private KpiBean K_Total_Submitted_Claims_Of_MarylandKpiBean = null;
	private Boolean K_Total_Submitted_Claims_Of_MarylandKpiBeanNeedsRefresh = true;

	/**
	 * Here we define the Refresh method for the Total Submitted Claims of Maryland
	 */
		public void refreshK_Total_Submitted_Claims_Of_Maryland() throws OMRuntimeException 
		{
			final String METHOD = "refreshK_Total_Submitted_Claims_Of_Maryland() ";
			
			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

			try {
				// Same replacement as the other refresh methods: the Maryland bean passed in is
				// superseded by the one returned.
				K_Total_Submitted_Claims_Of_MarylandKpiBean = this.kpiAccess.refreshKpiValueTargetRanges(K_Total_Submitted_Claims_Of_MarylandKpiBean);
			} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
				KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Maryland", "Total_Submitted_Claims_of_Maryland");	
				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(),e,execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
				//wrap the KpiBean refresh failure so that further execution stops
				throw new StopFurtherExecutionException(e);	
			}

			// Null after a normal return is reported with the message "KPI Bean was null",
			// distinguishing it from a thrown access failure, which is reported with the caught
			// exception.
			if (K_Total_Submitted_Claims_Of_MarylandKpiBean == null) {
				KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Maryland", "Total_Submitted_Claims_of_Maryland");	
				KpiAccessException e = new KpiAccessException("KPI Bean was null");
				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null ,getCurrentEvent(), logger ,LOGGER_NAME);
				throw new StopFurtherExecutionException(e);	
			}

			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ClaimSummaryMM/Total_Submitted_Claims_of_Maryland");
						
			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}		
		
		
			/**
			 * Maryland variant of the lazy getter. It throws StopFurtherExecutionException on
			 * refresh failure and returns null when the value is missing.
			 */
			public XsDecimal getK_Total_Submitted_Claims_Of_Maryland() throws OMRuntimeException
		{
			final String METHOD = "getK_Total_Submitted_Claims_Of_Maryland()";
			
			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Submitted_Claims_Of_Maryland()", "Entry");

			//
			// Check if KpiBean needs to be refreshed
			//
			if (this.K_Total_Submitted_Claims_Of_MarylandKpiBeanNeedsRefresh) {
				refreshK_Total_Submitted_Claims_Of_Maryland();
				// Cleared after the first successful refresh, so repeated calls in the same
				// instance return values from the same bean.
				this.K_Total_Submitted_Claims_Of_MarylandKpiBeanNeedsRefresh = false;
			}
			
			XsDecimal ret = null;
			BigDecimal value = null;

			value = K_Total_Submitted_Claims_Of_MarylandKpiBean.getKpiValue();

			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" +value);
				ret = new XsDecimal(value);
			} else {
				//
				// If value is null then provide monitoring error, but still maintain flow.
				//
				KPIExecutionInformation execInfo=new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Submitted Claims of Maryland", "Total_Submitted_Claims_of_Maryland");	
				KpiAccessException e = new KpiAccessException("KPI value was null");
				// The handler receives the current event and the shared logger, so the report is
				// tied to the event being processed when the value was found missing.
				MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null ,getCurrentEvent(), logger ,LOGGER_NAME);
			}

			if(logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Submitted_Claims_Of_Maryland()", "Exit:"+ret);

			// Either the wrapped value or null, depending on whether the bean held a value.
			return ret;
		}
			
}
