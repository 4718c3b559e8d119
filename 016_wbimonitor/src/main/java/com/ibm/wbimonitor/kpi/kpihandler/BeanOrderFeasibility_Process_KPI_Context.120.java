/*
 * Supplies decimal KPI values to model logic by fetching KPI beans through a KpiAccess and turning
 * each bean's BigDecimal into an XsDecimal. Each KPI has its own bean field, and most also have a
 * needs-refresh flag. A getter calls the matching refresh on its first use, clears the flag, and
 * then reads the cached bean. A refresh passes the current bean (null at first) to
 * refreshKpiValueTargetRanges and stores what comes back. An access exception or a null bean is
 * reported through MCExceptionHandler and then stops processing with
 * StopFurtherExecutionException, while a null value inside a bean goes to a separate handler.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_Process_KPI_Context;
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

// Getters and refresh methods for the DSL key performance indicators, which
// fetch KPI beans from the KPI access layer and report null values or refresh
// failures.
public class BeanOrderFeasibility_Process_KPI_Context extends
					BaseBeanOrderFeasibility_Process_KPI_Context implements
					OrderFeasibility_Process_KPI_Context { 
	/**
	 * Taken from the runtime class, so an instance of a subclass logs under the subclass name; it
	 * serves as the source class for the FINER value and refresh messages.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Used as the source class for the FINEST entry and exit traces, and passed to every
	 * MCExceptionHandler call so that reported failures carry this identifier.
	 */
	private  String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context:";
	
	/**
	 * One logger is shared by all instances; the second argument names the resource bundle that
	 * localizes its messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_Process_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	 /**
	  * Starts null and must be set before any refresh runs, because each refresh calls it
	  * directly.
	  */
	 protected KpiAccess kpiAccess = null;
	
	
	
	
	/**
	 * Caches the bean from the last refresh of this KPI; the getter reads its value from here.
	 */
	private KpiBean K_DSL_NE_PercentageKpiBean = null;
	/**
	 * Starts true so the first getter call fetches the bean; once it is cleared, later calls reuse
	 * the cached bean without contacting kpiAccess.
	 */
	private Boolean K_DSL_NE_PercentageKpiBeanNeedsRefresh = true;
		/**
		 * Returns the NE percentage KPI as an XsDecimal, refreshing the bean only on the first
		 * successful call.
		 */
		public XsDecimal getK_DSL_NE_Percentage() throws OMRuntimeException {
			final String METHOD = "getK_DSL_NE_Percentage()";
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
									
			// The flag is cleared only after the refresh returns, so a refresh that throws leaves
			// it true and the next call tries again.
			if (K_DSL_NE_PercentageKpiBeanNeedsRefresh) {
				refreshK_DSL_NE_Percentage();
				K_DSL_NE_PercentageKpiBeanNeedsRefresh = false;
			} 
			
			XsDecimal ret = null;
			BigDecimal value = null;
			
			// Relies on the refresh having left a non-null bean in the field.
			value = K_DSL_NE_PercentageKpiBean.getKpiValue();
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
				// A bean value of, for example, 12.5 comes back as an XsDecimal holding 12.5; the
				// getter does no scaling or rounding.
				ret = new XsDecimal(value);
			} else {
				// The display name and the id of the KPI identify which KPI had no value when the
				// handler reports it.
				KPIExecutionInformation execInfo = new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(),
						"DSL NE Percentage",
						"DSL_NE_Percentage"); 
				KpiAccessException e =  new KpiAccessException("KPI value was null");
				// If this handler returns instead of throwing, ret is still null and the getter
				// returns null to its caller.
				MCExceptionHandler.handleKpiValueNullThrowable(
						getConfig(),
						e,
						execInfo,
						null,
						getCurrentEvent(),
						logger,
						LOGGER_NAME); 
			}
			
			// When the value was missing, this trace records "Exit:null".
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
			
			return ret;
			
		}
		
	/**
	 * Stays null until the first refresh, so that call hands null to refreshKpiValueTargetRanges.
	 */
	private KpiBean K_DSL_MS_OrdersKpiBean = null;
	/**
	 * Cleared by getK_DSL_MS_Orders after its first successful refresh.
	 */
	private Boolean K_DSL_MS_OrdersKpiBeanNeedsRefresh = true;
		/**
		 * Can also be called directly to re-fetch the bean; doing so does not touch the
		 * needs-refresh flag.
		 */
		public void refreshK_DSL_MS_Orders() throws OMRuntimeException {
			final String METHOD = "refreshK_DSL_MS_Orders() ";
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			
			// The returned bean replaces the field, so the getter reads the value and target
			// ranges from the latest fetch.
			try {
				K_DSL_MS_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_MS_OrdersKpiBean);
			} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
				// The SPI exception is caught by its fully qualified name because the imported
				// KpiAccessException is a different class.
				KPIExecutionInformation execInfo = new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(),
						"DSL MS Orders",
						"DSL_MS_Orders"); 
				// The failure is reported with the current event and configuration before the
				// throw, so the record exists even though the stop exception carries no details of
				// its own.
				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
						getConfig(), 
						e, 
						execInfo,
						null,
						getCurrentEvent(), 
						logger, 
						LOGGER_NAME); 
				
				// The original access exception is kept as the cause, and nothing after this line
				// in the method runs.
				throw new StopFurtherExecutionException(e);
			}
			// A null bean is handled like an access failure, so the getter never reads a null bean
			// after this method returns normally.
			if (K_DSL_MS_OrdersKpiBean == null) {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(),
						"DSL MS Orders",
						"DSL_MS_Orders");
				// There is no underlying exception here, so a new one is created to carry the
				// reason to the handler.
				KpiAccessException e =  new KpiAccessException("KPI Bean was null");  
				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
						getConfig(),
						e,
						execInfo,
						null,
						getCurrentEvent(),  
						logger, 
						LOGGER_NAME); 
				// Leaves the field null and the getter's flag still true, so the next getter call
				// refreshes again.
				throw new StopFurtherExecutionException(e);		
			}
			// The message uses a fixed path made of the model name and the KPI id, not the bean's
			// contents.
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_MS_Orders");
			}
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
			
			
		/**
		 * Returns the MS orders KPI as an XsDecimal and follows the same lazy-refresh steps as the
		 * other getters.
		 */
		public XsDecimal getK_DSL_MS_Orders() throws OMRuntimeException {
			final String METHOD = "getK_DSL_MS_Orders()";
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
									
			// Only the first successful call refreshes; a refresh that throws skips the flag
			// update below.
			if (K_DSL_MS_OrdersKpiBeanNeedsRefresh) {
				refreshK_DSL_MS_Orders();
				K_DSL_MS_OrdersKpiBeanNeedsRefresh = false;
			} 
			
			XsDecimal ret = null;
			BigDecimal value = null;
			
			// Safe to dereference because refreshK_DSL_MS_Orders throws instead of returning with
			// a null bean.
			value = K_DSL_MS_OrdersKpiBean.getKpiValue();
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
				ret = new XsDecimal(value);
			} else {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(),
						"DSL MS Orders",
						"DSL_MS_Orders"); 
				// "KPI value was null" tells this case apart from the "KPI Bean was null" report
				// raised during refresh.
				KpiAccessException e =  new KpiAccessException("KPI value was null"); 
				// A bean that exists but holds no value is reported through the value-null
				// handler, not the refresh-failure handler.
				MCExceptionHandler.handleKpiValueNullThrowable(
						getConfig(),
						e, 
						execInfo,
						null,
						getCurrentEvent(),
						logger,
						LOGGER_NAME); 
			}
			
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
			
			return ret;
			
		}
		
		
		
	/**
	 * Filled by refreshK_DSL_MS_Percentage; a null here before the first refresh is expected.
	 */
	private KpiBean K_DSL_MS_PercentageKpiBean = null;
	private Boolean K_DSL_MS_PercentageKpiBeanNeedsRefresh = true;
		/**
		 * The same fetch, report and stop sequence as the MS orders refresh, applied to the MS
		 * percentage bean.
		 */
		public void refreshK_DSL_MS_Percentage() throws OMRuntimeException {
			final String METHOD = "refreshK_DSL_MS_Percentage() ";
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			
			try {
				// The current bean goes in and the refreshed bean comes back; the field is
				// overwritten only when no exception is thrown.
				K_DSL_MS_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_MS_PercentageKpiBean);
			} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(),
						"DSL MS Percentage",
						"DSL_MS_Percentage"); 
				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
						getConfig(), 
						e, 
						execInfo,
						null,
						getCurrentEvent(), 
						logger, 
						LOGGER_NAME); 
				
				throw new StopFurtherExecutionException(e);
			}
			// Reached when the access layer returns normally but gives no bean.
			if (K_DSL_MS_PercentageKpiBean == null) {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(),
						"DSL MS Percentage",
						"DSL_MS_Percentage");
				KpiAccessException e =  new KpiAccessException("KPI Bean was null");  
				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
						getConfig(),
						e,
						execInfo,
						null,
						getCurrentEvent(),  
						logger, 
						LOGGER_NAME); 
				throw new StopFurtherExecutionException(e);		
			}
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_MS_Percentage");
			}
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
			
			
		/**
		 * The getter for the MS percentage KPI; any failing refresh propagates as
		 * StopFurtherExecutionException.
		 */
		public XsDecimal getK_DSL_MS_Percentage() throws OMRuntimeException {
			final String METHOD = "getK_DSL_MS_Percentage()";
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
									
			// The boxed flag is unboxed here; it is initialised to true and only ever assigned
			// false, so it is never null.
			if (K_DSL_MS_PercentageKpiBeanNeedsRefresh) {
				refreshK_DSL_MS_Percentage();
				K_DSL_MS_PercentageKpiBeanNeedsRefresh = false;
			} 
			
			XsDecimal ret = null;
			BigDecimal value = null;
			
			// getKpiValue may return null even for a freshly refreshed bean, which the branch
			// below handles.
			value = K_DSL_MS_PercentageKpiBean.getKpiValue();
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
				ret = new XsDecimal(value);
			} else {
				// The labels match those used by refreshK_DSL_MS_Percentage, so both kinds of
				// report name the same KPI.
				KPIExecutionInformation execInfo = new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(),
						"DSL MS Percentage",
						"DSL_MS_Percentage"); 
				KpiAccessException e =  new KpiAccessException("KPI value was null"); 
				MCExceptionHandler.handleKpiValueNullThrowable(
						getConfig(),
						e, 
						execInfo,
						null,
						getCurrentEvent(),
						logger,
						LOGGER_NAME); 
			}
			
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
			
			return ret;
			
		}
		
		
		
	/**
	 * Holds the FL percentage bean between refreshes.
	 */
	private KpiBean K_DSL_FL_PercentageKpiBean = null;
	private Boolean K_DSL_FL_PercentageKpiBeanNeedsRefresh = true;
		/**
		 * Fetches the FL percentage bean and throws StopFurtherExecutionException, after
		 * reporting, when the fetch fails or returns null.
		 */
		public void refreshK_DSL_FL_Percentage() throws OMRuntimeException {
			final String METHOD = "refreshK_DSL_FL_Percentage() ";
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			
			try {
				// Passing the existing bean lets the access layer refresh that bean rather than
				// look up the KPI from scratch.
				K_DSL_FL_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_FL_PercentageKpiBean);
			} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(),
						"DSL FL Percentage",
						"DSL_FL_Percentage"); 
				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
						getConfig(), 
						e, 
						execInfo,
						null,
						getCurrentEvent(), 
						logger, 
						LOGGER_NAME); 
				
				throw new StopFurtherExecutionException(e);
			}
			// The null check follows the try block, so it runs only when the access call itself
			// did not throw.
			if (K_DSL_FL_PercentageKpiBean == null) {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(),
						"DSL FL Percentage",
						"DSL_FL_Percentage");
				KpiAccessException e =  new KpiAccessException("KPI Bean was null");  
				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
						getConfig(),
						e,
						execInfo,
						null,
						getCurrentEvent(),  
						logger, 
						LOGGER_NAME); 
				throw new StopFurtherExecutionException(e);		
			}
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_FL_Percentage");
			}
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
			
			
		/**
		 * The getter for the FL percentage KPI; it returns null only when the bean has no value
		 * and the handler returns.
		 */
		public XsDecimal getK_DSL_FL_Percentage() throws OMRuntimeException {
			final String METHOD = "getK_DSL_FL_Percentage()";
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
									
			// Because the flag is per KPI, refreshing this one does not refresh any other bean.
			if (K_DSL_FL_PercentageKpiBeanNeedsRefresh) {
				refreshK_DSL_FL_Percentage();
				K_DSL_FL_PercentageKpiBeanNeedsRefresh = false;
			} 
			
			XsDecimal ret = null;
			BigDecimal value = null;
			
			// Reads the value from the bean cached by the most recent refresh.
			value = K_DSL_FL_PercentageKpiBean.getKpiValue();
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
				ret = new XsDecimal(value);
			} else {
				// Built only when the value is missing, so successful reads do not create this
				// object.
				KPIExecutionInformation execInfo = new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(),
						"DSL FL Percentage",
						"DSL_FL_Percentage"); 
				KpiAccessException e =  new KpiAccessException("KPI value was null"); 
				MCExceptionHandler.handleKpiValueNullThrowable(
						getConfig(),
						e, 
						execInfo,
						null,
						getCurrentEvent(),
						logger,
						LOGGER_NAME); 
			}
			
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
			
			return ret;
			
		}
		
		
		
	/**
	 * Holds the CO percentage bean returned by the last refresh.
	 */
	private KpiBean K_DSL_CO_PercentageKpiBean = null;
	private Boolean K_DSL_CO_PercentageKpiBeanNeedsRefresh = true;
		/**
		 * Refreshes the CO percentage bean and reports and stops when the access layer fails or
		 * returns nothing.
		 */
		public void refreshK_DSL_CO_Percentage() throws OMRuntimeException {
			final String METHOD = "refreshK_DSL_CO_Percentage() ";
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			
			try {
				// An exception thrown here leaves the field holding its previous bean.
				K_DSL_CO_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_CO_PercentageKpiBean);
			} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(),
						"DSL CO Percentage",
						"DSL_CO_Percentage"); 
				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
						getConfig(), 
						e, 
						execInfo,
						null,
						getCurrentEvent(), 
						logger, 
						LOGGER_NAME); 
				
				throw new StopFurtherExecutionException(e);
			}
			// Blocks a null bean from being stored without a report, which would otherwise surface
			// later as a failure inside the getter.
			if (K_DSL_CO_PercentageKpiBean == null) {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(),
						"DSL CO Percentage",
						"DSL_CO_Percentage");
				KpiAccessException e =  new KpiAccessException("KPI Bean was null");  
				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
						getConfig(),
						e,
						execInfo,
						null,
						getCurrentEvent(),  
						logger, 
						LOGGER_NAME); 
				throw new StopFurtherExecutionException(e);		
			}
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_CO_Percentage");
			}
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
			
			
		/**
		 * The getter for the CO percentage KPI, with the same order of refresh, read and wrap as
		 * the others.
		 */
		public XsDecimal getK_DSL_CO_Percentage() throws OMRuntimeException {
			final String METHOD = "getK_DSL_CO_Percentage()";
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
									
			// The refresh must complete before the read below, because the field is null until
			// then.
			if (K_DSL_CO_PercentageKpiBeanNeedsRefresh) {
				refreshK_DSL_CO_Percentage();
				K_DSL_CO_PercentageKpiBeanNeedsRefresh = false;
			} 
			
			XsDecimal ret = null;
			BigDecimal value = null;
			
			// The value comes from the cached bean, so repeated calls return the same number
			// without fetching again.
			value = K_DSL_CO_PercentageKpiBean.getKpiValue();
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
				ret = new XsDecimal(value);
			} else {
				// The labels identify the CO percentage KPI in the value-null report.
				KPIExecutionInformation execInfo = new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(),
						"DSL CO Percentage",
						"DSL_CO_Percentage"); 
				KpiAccessException e =  new KpiAccessException("KPI value was null"); 
				MCExceptionHandler.handleKpiValueNullThrowable(
						getConfig(),
						e, 
						execInfo,
						null,
						getCurrentEvent(),
						logger,
						LOGGER_NAME); 
			}
			
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
			
			return ret;
			
		}
		
		
		
		/**
		 * Holds the CT percentage bean; it is written only by refreshK_DSL_CT_Percentage.
		 */
		private KpiBean K_DSL_CT_PercentageKpiBean = null;
			/**
			 * Fetches the CT percentage bean through kpiAccess; as with the other refreshes, it
			 * reports and then throws StopFurtherExecutionException on an access error or a null
			 * result.
			 */
			public void refreshK_DSL_CT_Percentage() throws OMRuntimeException {
				final String METHOD = "refreshK_DSL_CT_Percentage() ";
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
				
				try {
					// On success, the refreshed bean replaces whatever was cached before.
					K_DSL_CT_PercentageKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_DSL_CT_PercentageKpiBean);
				} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
					KPIExecutionInformation execInfo = new KPIExecutionInformation(
							getKPIContextDefinitionExecutionInformation(),
							"DSL CT Percentage",
							"DSL_CT_Percentage"); 
					MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
							getConfig(), 
							e, 
							execInfo,
							null,
							getCurrentEvent(), 
							logger, 
							LOGGER_NAME); 
					
					throw new StopFurtherExecutionException(e);
				}
				// A null result is reported as a refresh access failure, even though kpiAccess
				// threw nothing.
				if (K_DSL_CT_PercentageKpiBean == null) {
					KPIExecutionInformation execInfo = new KPIExecutionInformation(
							getKPIContextDefinitionExecutionInformation(),
							"DSL CT Percentage",
							"DSL_CT_Percentage");
					KpiAccessException e =  new KpiAccessException("KPI Bean was null");  
					MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
							getConfig(),
							e,
							execInfo,
							null,
							getCurrentEvent(),  
							logger, 
							LOGGER_NAME); 
					throw new StopFurtherExecutionException(e);		
				}
				// Logged only after the bean has passed both the exception check and the null
				// check.
				if (logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"Refreshed KPI Bean=/OrderFeasibilityProcessMM/DSL_CT_Percentage");
				}
				if (logger.isLoggable(WsLevel.FINEST))
					logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
			}
				
				
}
