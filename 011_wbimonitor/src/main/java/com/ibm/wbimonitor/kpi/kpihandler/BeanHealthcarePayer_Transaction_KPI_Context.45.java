/*
 * Exposes KPI values and KPI range bounds to the monitoring model as XsDecimal results, by reading
 * cached KPI beans that come from a KPI access service. Each getter follows the same path. It
 * refreshes its bean once when the bean's NeedsRefresh flag is set, picks the wanted number out of
 * the bean, and wraps that number in an XsDecimal. If the bean or a range is missing, the getter
 * builds an execution-information record for MCExceptionHandler and then throws
 * StopFurtherExecutionException. If a value is null, it calls that handler instead. The two bean
 * fields and their two refresh flags are the state that the calls share.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.util.List;

public class BeanHealthcarePayer_Transaction_KPI_Context 
		extends com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context
		implements HealthcarePayer_Transaction_KPI_Context {

	/**
	 * Uses the runtime class name, so a subclass logs under its own name. It is the source-class
	 * argument in the FINER value logs, while the entry and exit traces use LOGGER_NAME.
	 */
	final private String CLASSNAME = this.getClass().getName();
	/**
	 * Source-class label for the FINEST entry and exit traces. It differs from the logger's own
	 * name only by the trailing colon.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";			
	/**
	 * One logger shared by all instances. Its message texts resolve against the named
	 * runtimeMessages resource bundle.
	 */
	private static java.util.logging.Logger logger = 
		java.util.logging.Logger.getLogger( 
			"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", 
			"com.ibm.wbimonitor.server.common.runtimeMessages" );


	/**
	 * Service that refreshKpiValueTargetRanges is called on. It is null here, so it must be
	 * assigned before the first MO refresh, or that call fails.
	 */
	protected com.ibm.wbimonitor.kpi.spi.KpiAccess kpiAccess = null;


	/**
	 * Cached KPI bean for the MS ratio. All five range-bound getters read its range list after the
	 * refresh call.
	 */
	private com.ibm.wbimonitor.kpi.spi.beans.KpiBean 
		K_Request_Ratio_In_MSKpiBean = null;
	
	
	/**
	 * Starts true, so the first MS range getter refreshes the bean before reading it. Every MS
	 * getter tests and clears this one flag, so they share a single refresh.
	 */
	private Boolean K_Request_Ratio_In_MSKpiBeanNeedsRefresh = true;
	
	
	/**
	 * Cached KPI bean for the MO ratio. refreshK_Request_Ratio_In_MO passes it to the access
	 * service and replaces it with the result, and getK_Request_Ratio_In_MO reads its KPI value.
	 */
	private com.ibm.wbimonitor.kpi.spi.beans.KpiBean 
		K_Request_Ratio_In_MOKpiBean = null;
	
	
	/**
	 * Starts true, so the first getK_Request_Ratio_In_MO call does a refresh.
	 */
	private Boolean K_Request_Ratio_In_MOKpiBeanNeedsRefresh = true;


	/**
	 * Returns the end value of the MS "acceptable" range. The range is found by its full id in the
	 * bean's range list.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal 
	getK_Request_Ratio_In_MS_KR_Acceptable_762_ES_EndValue_381() 
	throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_MS_KR_Acceptable_762_ES_EndValue_381()";
		if ( logger.isLoggable( WsLevel.FINEST ) ) {
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );
		}

		// The flag is cleared only after the refresh returns. If the refresh throws, the flag
		// stays true and the next call tries the refresh again instead of reading a stale or null
		// bean.
		if ( K_Request_Ratio_In_MSKpiBeanNeedsRefresh )  {
			refreshK_Request_Ratio_In_MS();
			K_Request_Ratio_In_MSKpiBeanNeedsRefresh = false;
		}
		
			// The range list may be null. That case is treated the same as a list with no matching
			// id.
			List<KpiRangeBean> kpiRangeBeans = 
				K_Request_Ratio_In_MSKpiBean.getKpiRangeBeans();	

		KpiRangeBean kpiRangeBean = null;
		if ( kpiRangeBeans != null ) {		  
		  // A linear scan where the first bean whose id equals the full path wins and later
		  // duplicates are ignored. For example, with ids ".../acceptable" and ".../warning", the
		  // scan stops at the first entry.
		  for ( KpiRangeBean currentKpiRangeBean : kpiRangeBeans ) {
		    if ( currentKpiRangeBean.getKpiRangeId().equals( "/HealthcarePayer/Request_ratio_in_MS/acceptable" ) ) {
		      kpiRangeBean = currentKpiRangeBean;
		      break;
		    }
		  }
		}

		// Reached when the list is null, empty, or lacks the id. The range-level record carries
		// the range name twice, so the handler can name the missing range.
		if ( kpiRangeBean == null ) {
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(
				    getKPIContextDefinitionExecutionInformation(),
					"Mississippi Requests",
						"Request_ratio_in_MS" );

			KPIRangeExecutionInformation kpiRangeExecInfo = 
				new KPIRangeExecutionInformation( kpiExecInfo,
						"acceptable", "acceptable" );

			KpiAccessException exception = 
				new KpiAccessException( "KPI Range Bean was null" );
	        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( 
	        	getConfig(), exception, 
	        		kpiRangeExecInfo, null, 
	        		getCurrentEvent(), 
	        		logger, LOGGER_NAME );
		// Throws after the handler returns, so the code below never runs with a null range bean.
		throw new StopFurtherExecutionException( exception );				
	}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		// The end bound, as a BigDecimal. A null here means the range has no upper bound set.
		value = kpiRangeBean.getEndValue();
		if ( value != null ) {
			if ( logger.isLoggable( WsLevel.FINER ) ) {
				logger.logp( WsLevel.FINER,
						CLASSNAME, METHOD,
							"KPI Value received from KPI Bean=" + value );
			}
			ret = new XsDecimal( value );
		}  else {
			// The null-bound path records only KPI-level information, with no range name. If the
			// handler returns normally, ret stays null and null is returned.
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(
				    getKPIContextDefinitionExecutionInformation(),
					"Mississippi Requests",
						"Request_ratio_in_MS" );
			KpiAccessException exception = 
				new KpiAccessException( "KPI range value was null" );
	        MCExceptionHandler.handleKpiRangeValueNullThrowable( 
	        	getConfig(), exception, 
	        		kpiExecInfo, null, 
	        		getCurrentEvent(), 
	        		logger, LOGGER_NAME );
		}

		if ( logger.isLoggable( WsLevel.FINEST ) ) {
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret );
		}
		
		// Either the wrapped bound (for example, BigDecimal 0.75 becomes XsDecimal 0.75) or null
		// after the null-value handler.
		return( ret );
	}
	

	/**
	 * Same steps as the acceptable-end getter. It matches the "warning" range id and returns its
	 * start value instead of its end.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal 
	getK_Request_Ratio_In_MS_KR_Warning_764_KS_StartValue_382() 
	throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_MS_KR_Warning_764_KS_StartValue_382()";
		if ( logger.isLoggable( WsLevel.FINEST ) ) {
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );
		}

		if ( K_Request_Ratio_In_MSKpiBeanNeedsRefresh )  {
			refreshK_Request_Ratio_In_MS();
			K_Request_Ratio_In_MSKpiBeanNeedsRefresh = false;
		}
		
			List<KpiRangeBean> kpiRangeBeans = 
				K_Request_Ratio_In_MSKpiBean.getKpiRangeBeans();	

		KpiRangeBean kpiRangeBean = null;
		if ( kpiRangeBeans != null ) {		  
		  for ( KpiRangeBean currentKpiRangeBean : kpiRangeBeans ) {
		    if ( currentKpiRangeBean.getKpiRangeId().equals( "/HealthcarePayer/Request_ratio_in_MS/warning" ) ) {
		      kpiRangeBean = currentKpiRangeBean;
		      break;
		    }
		  }
		}

		if ( kpiRangeBean == null ) {
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(
				    getKPIContextDefinitionExecutionInformation(),
					"Mississippi Requests",
						"Request_ratio_in_MS" );

			KPIRangeExecutionInformation kpiRangeExecInfo = 
				new KPIRangeExecutionInformation( kpiExecInfo,
						"warning", "warning" );

			KpiAccessException exception = 
				new KpiAccessException( "KPI Range Bean was null" );
	        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( 
	        	getConfig(), exception, 
	        		kpiRangeExecInfo, null, 
	        		getCurrentEvent(), 
	        		logger, LOGGER_NAME );
		throw new StopFurtherExecutionException( exception );				
	}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		// The start bound. A null start is routed to handleKpiRangeValueNullThrowable, as for the
		// end bounds.
		value = kpiRangeBean.getStartValue();
		if ( value != null ) {
			if ( logger.isLoggable( WsLevel.FINER ) ) {
				logger.logp( WsLevel.FINER,
						CLASSNAME, METHOD,
							"KPI Value received from KPI Bean=" + value );
			}
			ret = new XsDecimal( value );
		}  else {
			// This record reuses the same KPI label and id as the range-missing path. Only the
			// handler differs.
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(
				    getKPIContextDefinitionExecutionInformation(),
					"Mississippi Requests",
						"Request_ratio_in_MS" );
			KpiAccessException exception = 
				new KpiAccessException( "KPI range value was null" );
	        MCExceptionHandler.handleKpiRangeValueNullThrowable( 
	        	getConfig(), exception, 
	        		kpiExecInfo, null, 
	        		getCurrentEvent(), 
	        		logger, LOGGER_NAME );
		}

		if ( logger.isLoggable( WsLevel.FINEST ) ) {
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret );
		}
		
		return( ret );
	}
	

	/**
	 * Returns the end value of the MS "warning" range. It repeats the lookup of the warning-start
	 * getter, so the two getters stay consistent if the range list is replaced by a refresh.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal 
	getK_Request_Ratio_In_MS_KR_Warning_764_ES_EndValue_382() 
	throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_MS_KR_Warning_764_ES_EndValue_382()";
		if ( logger.isLoggable( WsLevel.FINEST ) ) {
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );
		}

		if ( K_Request_Ratio_In_MSKpiBeanNeedsRefresh )  {
			refreshK_Request_Ratio_In_MS();
			K_Request_Ratio_In_MSKpiBeanNeedsRefresh = false;
		}
		
			List<KpiRangeBean> kpiRangeBeans = 
				K_Request_Ratio_In_MSKpiBean.getKpiRangeBeans();	

		KpiRangeBean kpiRangeBean = null;
		if ( kpiRangeBeans != null ) {		  
		  for ( KpiRangeBean currentKpiRangeBean : kpiRangeBeans ) {
		    // Must use the same id string as the warning-start getter. Otherwise the start and end
		    // of one range could come from different entries.
		    if ( currentKpiRangeBean.getKpiRangeId().equals( "/HealthcarePayer/Request_ratio_in_MS/warning" ) ) {
		      kpiRangeBean = currentKpiRangeBean;
		      break;
		    }
		  }
		}

		if ( kpiRangeBean == null ) {
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(
				    getKPIContextDefinitionExecutionInformation(),
					"Mississippi Requests",
						"Request_ratio_in_MS" );

			KPIRangeExecutionInformation kpiRangeExecInfo = 
				new KPIRangeExecutionInformation( kpiExecInfo,
						"warning", "warning" );

			KpiAccessException exception = 
				new KpiAccessException( "KPI Range Bean was null" );
	        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( 
	        	getConfig(), exception, 
	        		kpiRangeExecInfo, null, 
	        		getCurrentEvent(), 
	        		logger, LOGGER_NAME );
		throw new StopFurtherExecutionException( exception );				
	}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		value = kpiRangeBean.getEndValue();
		if ( value != null ) {
			if ( logger.isLoggable( WsLevel.FINER ) ) {
				logger.logp( WsLevel.FINER,
						CLASSNAME, METHOD,
							"KPI Value received from KPI Bean=" + value );
			}
			ret = new XsDecimal( value );
		}  else {
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(
				    getKPIContextDefinitionExecutionInformation(),
					"Mississippi Requests",
						"Request_ratio_in_MS" );
			KpiAccessException exception = 
				new KpiAccessException( "KPI range value was null" );
	        MCExceptionHandler.handleKpiRangeValueNullThrowable( 
	        	getConfig(), exception, 
	        		kpiExecInfo, null, 
	        		getCurrentEvent(), 
	        		logger, LOGGER_NAME );
		}

		if ( logger.isLoggable( WsLevel.FINEST ) ) {
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret );
		}
		
		return( ret );
	}
	

	/**
	 * Returns the start value of the MS "attention" range, using the shared lookup and error
	 * handling.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal 
	getK_Request_Ratio_In_MS_KR_Attention_766_KS_StartValue_383() 
	throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_MS_KR_Attention_766_KS_StartValue_383()";
		if ( logger.isLoggable( WsLevel.FINEST ) ) {
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );
		}

		if ( K_Request_Ratio_In_MSKpiBeanNeedsRefresh )  {
			refreshK_Request_Ratio_In_MS();
			K_Request_Ratio_In_MSKpiBeanNeedsRefresh = false;
		}
		
			List<KpiRangeBean> kpiRangeBeans = 
				K_Request_Ratio_In_MSKpiBean.getKpiRangeBeans();	

		KpiRangeBean kpiRangeBean = null;
		if ( kpiRangeBeans != null ) {		  
		  for ( KpiRangeBean currentKpiRangeBean : kpiRangeBeans ) {
		    // The id matches only the attention range. With a list holding acceptable, warning and
		    // attention in that order, the loop checks three entries before it stops.
		    if ( currentKpiRangeBean.getKpiRangeId().equals( "/HealthcarePayer/Request_ratio_in_MS/attention" ) ) {
		      kpiRangeBean = currentKpiRangeBean;
		      break;
		    }
		  }
		}

		if ( kpiRangeBean == null ) {
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(
				    getKPIContextDefinitionExecutionInformation(),
					"Mississippi Requests",
						"Request_ratio_in_MS" );

			KPIRangeExecutionInformation kpiRangeExecInfo = 
				new KPIRangeExecutionInformation( kpiExecInfo,
						"attention", "attention" );

			KpiAccessException exception = 
				new KpiAccessException( "KPI Range Bean was null" );
	        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( 
	        	getConfig(), exception, 
	        		kpiRangeExecInfo, null, 
	        		getCurrentEvent(), 
	        		logger, LOGGER_NAME );
		throw new StopFurtherExecutionException( exception );				
	}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		if ( value != null ) {
			if ( logger.isLoggable( WsLevel.FINER ) ) {
				logger.logp( WsLevel.FINER,
						CLASSNAME, METHOD,
							"KPI Value received from KPI Bean=" + value );
			}
			ret = new XsDecimal( value );
		}  else {
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(
				    getKPIContextDefinitionExecutionInformation(),
					"Mississippi Requests",
						"Request_ratio_in_MS" );
			KpiAccessException exception = 
				new KpiAccessException( "KPI range value was null" );
	        MCExceptionHandler.handleKpiRangeValueNullThrowable( 
	        	getConfig(), exception, 
	        		kpiExecInfo, null, 
	        		getCurrentEvent(), 
	        		logger, LOGGER_NAME );
		}

		if ( logger.isLoggable( WsLevel.FINEST ) ) {
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret );
		}
		
		return( ret );
	}
	

	/**
	 * Returns the end value of the MS "attention" range. Any range not found stops execution
	 * through StopFurtherExecutionException.
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal 
	getK_Request_Ratio_In_MS_KR_Attention_766_ES_EndValue_383() 
	throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_MS_KR_Attention_766_ES_EndValue_383()";
		if ( logger.isLoggable( WsLevel.FINEST ) ) {
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );
		}

		if ( K_Request_Ratio_In_MSKpiBeanNeedsRefresh )  {
			refreshK_Request_Ratio_In_MS();
			K_Request_Ratio_In_MSKpiBeanNeedsRefresh = false;
		}
		
			List<KpiRangeBean> kpiRangeBeans = 
				K_Request_Ratio_In_MSKpiBean.getKpiRangeBeans();	

		KpiRangeBean kpiRangeBean = null;
		if ( kpiRangeBeans != null ) {		  
		  for ( KpiRangeBean currentKpiRangeBean : kpiRangeBeans ) {
		    if ( currentKpiRangeBean.getKpiRangeId().equals( "/HealthcarePayer/Request_ratio_in_MS/attention" ) ) {
		      kpiRangeBean = currentKpiRangeBean;
		      break;
		    }
		  }
		}

		if ( kpiRangeBean == null ) {
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(
				    getKPIContextDefinitionExecutionInformation(),
					"Mississippi Requests",
						"Request_ratio_in_MS" );

			KPIRangeExecutionInformation kpiRangeExecInfo = 
				new KPIRangeExecutionInformation( kpiExecInfo,
						"attention", "attention" );

			KpiAccessException exception = 
				new KpiAccessException( "KPI Range Bean was null" );
	        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( 
	        	getConfig(), exception, 
	        		kpiRangeExecInfo, null, 
	        		getCurrentEvent(), 
	        		logger, LOGGER_NAME );
		throw new StopFurtherExecutionException( exception );				
	}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		// A null end value is reported but does not throw here, so a caller may receive null.
		value = kpiRangeBean.getEndValue();
		if ( value != null ) {
			if ( logger.isLoggable( WsLevel.FINER ) ) {
				logger.logp( WsLevel.FINER,
						CLASSNAME, METHOD,
							"KPI Value received from KPI Bean=" + value );
			}
			ret = new XsDecimal( value );
		}  else {
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(
				    getKPIContextDefinitionExecutionInformation(),
					"Mississippi Requests",
						"Request_ratio_in_MS" );
			KpiAccessException exception = 
				new KpiAccessException( "KPI range value was null" );
	        MCExceptionHandler.handleKpiRangeValueNullThrowable( 
	        	getConfig(), exception, 
	        		kpiExecInfo, null, 
	        		getCurrentEvent(), 
	        		logger, LOGGER_NAME );
		}

		if ( logger.isLoggable( WsLevel.FINEST ) ) {
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret );
		}
		
		return( ret );
	}
	

	/**
	 * Replaces the cached MO bean with a refreshed one from kpiAccess. Any access failure, or a
	 * null result, is sent to the handler and then ends execution.
	 */
	public void refreshK_Request_Ratio_In_MO() throws OMRuntimeException {
		final String METHOD = "refreshK_Request_Ratio_In_MO() ";
		if ( logger.isLoggable( WsLevel.FINEST ) ) {
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );
		}

		// Passes the current bean to the service, which may be null on the first call. The
		// returned bean replaces the field only when the call succeeds.
		try {
			K_Request_Ratio_In_MOKpiBean = 
				kpiAccess.refreshKpiValueTargetRanges( K_Request_Ratio_In_MOKpiBean );
		}
		catch ( com.ibm.wbimonitor.kpi.spi.KpiAccessException e ) {
			// Wraps the checked access exception. The handler gets the original exception, and the
			// thrown StopFurtherExecutionException keeps it as its cause.
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(
				    getKPIContextDefinitionExecutionInformation(),
					"Missouri Requests",
						"Request_ratio_in_MO" );
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable( 
				getConfig(), e, kpiExecInfo, null, 
					getCurrentEvent(), 
					logger, LOGGER_NAME );
			throw new StopFurtherExecutionException( e );
		}

		// The service may return null without throwing. This check keeps getK_Request_Ratio_In_MO
		// from dereferencing a null bean.
		if ( K_Request_Ratio_In_MOKpiBean == null ) {
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(
				    getKPIContextDefinitionExecutionInformation(),
					"Missouri Requests",
						"Request_ratio_in_MO" );
			KpiAccessException exception = 
				new KpiAccessException( "KPI Bean was null" );
	        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable( 
	        	getConfig(), exception, kpiExecInfo, null, 
	        		getCurrentEvent(), 
	        		logger, LOGGER_NAME );
			// Thrown after the handler, so this method either leaves a non-null bean in the field
			// or does not return normally.
			throw new StopFurtherExecutionException( exception );
		}

		if ( logger.isLoggable( WsLevel.FINER ) ) {
			logger.logp( WsLevel.FINER,
					CLASSNAME, METHOD,
						"Refreshed KPI Bean=" + "/HealthcarePayer/Request_ratio_in_MO" );
		}
		if ( logger.isLoggable( WsLevel.FINEST ) ) {
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" );
		}
	}


	/**
	 * Returns the MO KPI's current value, as opposed to a range bound. It refreshes the bean first
	 * if its flag is set.
	 */
	public XsDecimal getK_Request_Ratio_In_MO()
	throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_MO()";
		if ( logger.isLoggable( WsLevel.FINEST ) ) {
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" );
		}

		// As with the MS flag, it is cleared only after a successful refresh. A failed refresh
		// leaves the flag set for a retry on the next call.
		if ( K_Request_Ratio_In_MOKpiBeanNeedsRefresh )  {
			refreshK_Request_Ratio_In_MO();
			K_Request_Ratio_In_MOKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		// Reads the bean's KPI value directly, because a refreshed bean is guaranteed non-null by
		// refreshK_Request_Ratio_In_MO.
		value = K_Request_Ratio_In_MOKpiBean.getKpiValue();
		if ( value != null ) {
			if ( logger.isLoggable( WsLevel.FINER ) ) {
				logger.logp( WsLevel.FINER,
						CLASSNAME, METHOD,
							"KPI Value received from KPI Bean=" + value );
			}
			ret = new XsDecimal( value );
		}  else {
			// A null KPI value goes to handleKpiValueNullThrowable, not the range-value handler.
			// It uses the KPI-level record for the MO ratio.
			KPIExecutionInformation kpiExecInfo =
				new KPIExecutionInformation(
				    getKPIContextDefinitionExecutionInformation(),
					"Missouri Requests",
						"Request_ratio_in_MO" );
			KpiAccessException exception = 
				new KpiAccessException( "KPI value was null" );
	        // No throw follows this call. If the handler returns, the method goes on to its exit
	        // trace and returns null.
	        MCExceptionHandler.handleKpiValueNullThrowable( 
	        	getConfig(), exception, 
	        		kpiExecInfo, null, 
	        		getCurrentEvent(), 
	        		logger, LOGGER_NAME );
		}

		if ( logger.isLoggable( WsLevel.FINEST ) ) {
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret );
		}
		
		// Returns the wrapped value, for example 12.5 as XsDecimal 12.5, or null when the KPI had
		// no value.
		return( ret );
	}


}
