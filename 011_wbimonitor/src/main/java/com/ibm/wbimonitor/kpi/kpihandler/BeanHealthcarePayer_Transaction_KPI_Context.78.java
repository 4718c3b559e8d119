/*
 * Serves one KPI's figures to model logic as XsDecimal values: its current value, its target, and
 * the start and end values of its acceptable and warning ranges. Every getter shares one cached
 * KpiBean and one needs-refresh flag, so the first getter called on an instance triggers
 * refreshK_Total_No_Of_Request_In_GA. Later getters reuse the cached bean. Missing beans are
 * reported through MCExceptionHandler and then end execution with StopFurtherExecutionException;
 * missing values are only reported. FINEST records trace entry and exit under LOGGER_NAME, and
 * FINER records report the values read.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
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

public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements
		HealthcarePayer_Transaction_KPI_Context {

	/**
	 * Taken from the runtime class, so a subclass instance logs its own name in the FINER records
	 * that use this field.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Names the source class in the FINEST entry and exit records, and is handed to every
	 * MCExceptionHandler call.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
	/**
	 * Static, so all instances share one logger; the second argument names the resource bundle for
	 * localized messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
		
	/**
	 * Starts null and nothing in this class assigns it, so it must be non-null before any getter
	 * triggers a refresh.
	 */
	protected KpiAccess kpiAccess = null;
	/**
	 * Null until the first successful refresh; afterwards holds whatever bean
	 * refreshKpiValueTargetRanges returned.
	 */
	private KpiBean K_Total_No_Of_Request_In_GAKpiBean = null;
	/**
	 * True until a refresh completes without throwing; only getters clear it, and nothing here
	 * sets it back to true.
	 */
	private Boolean K_Total_No_Of_Request_In_GAKpiBeanNeedsRefresh = true;

	/**
	 * Re-reads the KPI value, target and ranges through kpiAccess; on success the cached bean is
	 * non-null, otherwise the method throws.
	 */
	public void refreshK_Total_No_Of_Request_In_GA() throws OMRuntimeException
	{
		final String METHOD = "refreshK_Total_No_Of_Request_In_GA() ";
									
				if ( logger.isLoggable( WsLevel.FINEST ) )
				{
					logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" ); //codecoverage:methodentry
		       	}
 
		try
		{
			// Passes the current cached bean, which is null on the first call, and replaces the
			// cache with the result.
			K_Total_No_Of_Request_In_GAKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Request_In_GAKpiBean);
		}
		catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
		 // Describes the failing KPI by display name and id so the handler can report which one
		 // could not be refreshed.
		 KPIExecutionInformation execInfo = new KPIExecutionInformation(
		  getKPIContextDefinitionExecutionInformation(),
		  "Total Requests in GA",
		  "Total_No._of_Request_in_GA");
		 // The fourth argument is null in every handler call in this class.
		 MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
			 getConfig(),  
			 e,
			 execInfo, 
			 null, 
			 getCurrentEvent(),
			 logger, 
			 LOGGER_NAME);
		// Throwing here leaves the needs-refresh flag true in the calling getter, so a later
		// getter call tries the refresh again.
		throw new StopFurtherExecutionException(e);
		 }

		// A null result without an exception is treated as the same kind of refresh failure.
		if (K_Total_No_Of_Request_In_GAKpiBean == null )
		{
			 KPIExecutionInformation execInfo = new KPIExecutionInformation(
			  getKPIContextDefinitionExecutionInformation(),
			  "Total Requests in GA",
			  "Total_No._of_Request_in_GA");
			 
			// This KpiAccessException is the server.common.exception type; the caught one above is
			// the spi type.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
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
		
		
		 if ( logger.isLoggable( WsLevel.FINER ) ) {
		  	
				logger.logp( WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Request_in_GA");
	       }
				
				if ( logger.isLoggable( WsLevel.FINEST ) )
				{
					logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit" ); //codecoverage:methodexit
		       	}
}

	/**
	 * Returns the KPI's current value, refreshing the cached bean first if no refresh has
	 * completed yet.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_GA() throws OMRuntimeException 
	{
		final String METHOD = "getK_Total_No_Of_Request_In_GA()";
		if ( logger.isLoggable( WsLevel.FINEST ) )
		{
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" ); //codecoverage:methodentry
       	}
	
		// The flag is cleared only after the refresh returns; a thrown refresh leaves it set.
		if (K_Total_No_Of_Request_In_GAKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Request_In_GA();
			K_Total_No_Of_Request_In_GAKpiBeanNeedsRefresh = false;
		}

		//This is the in memory version of the decimal
		XsDecimal ret = null; 
		BigDecimal value = null; 
		
				
		// The bean is non-null here, because a refresh that leaves it null throws before the flag
		// is cleared.
		value = K_Total_No_Of_Request_In_GAKpiBean.getKpiValue();
		if  (value != null) 
		{
			 if ( logger.isLoggable( WsLevel.FINER ) ) {
			  	
					logger.logp( WsLevel.FINER, CLASSNAME, METHOD,
		       			"KPI Value received from KPI Bean=" + value );
		       }
			  // Wraps the BigDecimal unchanged.
			  ret = new XsDecimal(value);
		}
		else
		{
			//KpiValue was null
			 KPIExecutionInformation execInfo = new KPIExecutionInformation(
			  getKPIContextDefinitionExecutionInformation(),
			  "Total Requests in GA",
			  "Total_No._of_Request_in_GA");
			 
			// No throw follows this handler call, so if the handler returns, the method goes on
			// and returns null.
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(
				 getConfig(),  
				 e,
				 execInfo, 
				 null, 
				 getCurrentEvent(),
				 logger, 
				 LOGGER_NAME);
		}
		
		
				
		// Logs ret, which is null when the value was missing and the handler returned.
		if ( logger.isLoggable( WsLevel.FINEST ) )
		{
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret );
       	}		
		
			return ret;
	}

	/**
	 * Returns the KPI's target, using the same lazy refresh and null handling as the value getter
	 * but reading getTarget.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_GA_Target_154() throws OMRuntimeException 
	{
		final String METHOD = "getK_Total_No_Of_Request_In_GA_Target_154()";
		if ( logger.isLoggable( WsLevel.FINEST ) )
		{
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" ); //codecoverage:methodentry
       	}
	
		if (K_Total_No_Of_Request_In_GAKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Request_In_GA();
			K_Total_No_Of_Request_In_GAKpiBeanNeedsRefresh = false;
		}

		//This is the in memory version of the decimal
		XsDecimal ret = null; 
		BigDecimal value = null; 
		
				
		// The target is read from the same cached bean as the value, so both reflect the same
		// refresh.
		value = K_Total_No_Of_Request_In_GAKpiBean.getTarget();
		if  (value != null) 
		{
			 if ( logger.isLoggable( WsLevel.FINER ) ) {
			  	
					logger.logp( WsLevel.FINER, CLASSNAME, METHOD,
		       			"KPI Value received from KPI Bean=" + value );
		       }
			  ret = new XsDecimal(value);
		}
		else
		{
			//Target value was null
			 KPIExecutionInformation execInfo = new KPIExecutionInformation(
			  getKPIContextDefinitionExecutionInformation(),
			  "Total Requests in GA",
			  "Total_No._of_Request_in_GA");
			 
			// Reported through the target-specific handler; as with the value, ret stays null if
			// the handler returns.
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(
				 getConfig(),  
				 e,
				 execInfo, 
				 null, 
				 getCurrentEvent(),
				 logger, 
				 LOGGER_NAME);
		}
		
		
				
		if ( logger.isLoggable( WsLevel.FINEST ) )
		{
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret );
       	}		
		
			return ret;
	}

	/**
	 * Returns the start of the acceptable range, found by range id in the cached bean's range
	 * list.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_GA_KR_Acceptable_912_KS_StartValue_456() throws OMRuntimeException 
	{
		final String METHOD = "getK_Total_No_Of_Request_In_GA_KR_Acceptable_912_KS_StartValue_456()";
		if ( logger.isLoggable( WsLevel.FINEST ) )
		{
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" ); //codecoverage:methodentry
       	}
	
		if (K_Total_No_Of_Request_In_GAKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Request_In_GA();
			K_Total_No_Of_Request_In_GAKpiBeanNeedsRefresh = false;
		}

		
		//Now get the range
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_GAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// A null list skips the search and falls through to the missing-range-bean failure below.
		if (kpiRangeBeans != null)
		{
			for (KpiRangeBean bean : kpiRangeBeans)
			{
				// Exact, case-sensitive match, and the first match wins; with ids ".../warning"
				// then ".../acceptable", the second element is chosen and the loop stops.
				if (bean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_GA/acceptable"))
				{
					kpiRangeBean = bean;
					break;
				}
			}
		 	
		}
		// Reached both when the list is null and when no element carries the acceptable id.
		if (kpiRangeBean == null)
		{
			//Throw exception, KPIRangeBean was null
			 KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
			  getKPIContextDefinitionExecutionInformation(),
			  "Total Requests in GA",
			  "Total_No._of_Request_in_GA");
			 
		 // Wraps the KPI description with the range's name and id, both "acceptable", for the
		 // handler's report.
		 KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo ,"acceptable","acceptable");
			 
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				 getConfig(),  
				 e,
				 execInfo, 
				 null, 
				 getCurrentEvent(),
				 logger, 
				 LOGGER_NAME);
			// A missing range bean stops execution, unlike a missing start or end value, which is
			// only reported.
			throw new StopFurtherExecutionException(e);			
		}
	
	
		//This is the in memory version of the decimal
		XsDecimal ret = null; 
		BigDecimal value = null; 
		
				
		// Only the start value is read; the end value has its own getter that repeats the same
		// search.
		value = kpiRangeBean.getStartValue();
		if  (value != null) 
		{
			 if ( logger.isLoggable( WsLevel.FINER ) ) {
			  	
					logger.logp( WsLevel.FINER, CLASSNAME, METHOD,
		       			"KPI Value received from KPI Bean=" + value );
		       }
			  ret = new XsDecimal(value);
		}
		else
		{
			//Range value was null
			 KPIExecutionInformation execInfo = new KPIExecutionInformation(
			  getKPIContextDefinitionExecutionInformation(),
			  "Total Requests in GA",
			  "Total_No._of_Request_in_GA");
			 
			// A null start value is reported through the range-value handler; ret stays null if
			// the handler returns.
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
				 getConfig(),  
				 e,
				 execInfo, 
				 null, 
				 getCurrentEvent(),
				 logger, 
				 LOGGER_NAME);
		}
		
		
				
		if ( logger.isLoggable( WsLevel.FINEST ) )
		{
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret );
       	}		
		
			return ret;
	}

	/**
	 * Returns the end of the acceptable range, repeating the same list search and failure handling
	 * as the start getter.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_GA_KR_Acceptable_912_ES_EndValue_456() throws OMRuntimeException 
	{
		final String METHOD = "getK_Total_No_Of_Request_In_GA_KR_Acceptable_912_ES_EndValue_456()";
		if ( logger.isLoggable( WsLevel.FINEST ) )
		{
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" ); //codecoverage:methodentry
       	}
	
		if (K_Total_No_Of_Request_In_GAKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Request_In_GA();
			K_Total_No_Of_Request_In_GAKpiBeanNeedsRefresh = false;
		}

		
		//Now get the range
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_GAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null)
		{
			for (KpiRangeBean bean : kpiRangeBeans)
			{
				// Same id as the start getter, so both read from the same range bean.
				if (bean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_GA/acceptable"))
				{
					kpiRangeBean = bean;
					break;
				}
			}
		 	
		}
		if (kpiRangeBean == null)
		{
			//Throw exception, KPIRangeBean was null
			 KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
			  getKPIContextDefinitionExecutionInformation(),
			  "Total Requests in GA",
			  "Total_No._of_Request_in_GA");
			 
		 // The range-bean failure is described the same way as in the start getter.
		 KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo ,"acceptable","acceptable");
			 
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				 getConfig(),  
				 e,
				 execInfo, 
				 null, 
				 getCurrentEvent(),
				 logger, 
				 LOGGER_NAME);
			throw new StopFurtherExecutionException(e);			
		}
	
	
		//This is the in memory version of the decimal
		XsDecimal ret = null; 
		BigDecimal value = null; 
		
				
		// Reads the end value where the start getter reads the start value.
		value = kpiRangeBean.getEndValue();
		if  (value != null) 
		{
			 if ( logger.isLoggable( WsLevel.FINER ) ) {
			  	
					logger.logp( WsLevel.FINER, CLASSNAME, METHOD,
		       			"KPI Value received from KPI Bean=" + value );
		       }
			  ret = new XsDecimal(value);
		}
		else
		{
			//Range value was null
			 KPIExecutionInformation execInfo = new KPIExecutionInformation(
			  getKPIContextDefinitionExecutionInformation(),
			  "Total Requests in GA",
			  "Total_No._of_Request_in_GA");
			 
			// The failure message does not say whether the start or end value was missing; the
			// method name in the logs tells them apart.
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
				 getConfig(),  
				 e,
				 execInfo, 
				 null, 
				 getCurrentEvent(),
				 logger, 
				 LOGGER_NAME);
		}
		
		
				
		if ( logger.isLoggable( WsLevel.FINEST ) )
		{
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret );
       	}		
		
			return ret;
	}

	/**
	 * Returns the start of the warning range, with the same search and failure handling as the
	 * acceptable-range getters.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_GA_KR_Warning_914_KS_StartValue_457() throws OMRuntimeException 
	{
		final String METHOD = "getK_Total_No_Of_Request_In_GA_KR_Warning_914_KS_StartValue_457()";
		if ( logger.isLoggable( WsLevel.FINEST ) )
		{
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" ); //codecoverage:methodentry
       	}
	
		if (K_Total_No_Of_Request_In_GAKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Request_In_GA();
			K_Total_No_Of_Request_In_GAKpiBeanNeedsRefresh = false;
		}

		
		//Now get the range
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_GAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null)
		{
			for (KpiRangeBean bean : kpiRangeBeans)
			{
				// Matches the warning range id instead of the acceptable one.
				if (bean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_GA/warning"))
				{
					kpiRangeBean = bean;
					break;
				}
			}
		 	
		}
		if (kpiRangeBean == null)
		{
			//Throw exception, KPIRangeBean was null
			 KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
			  getKPIContextDefinitionExecutionInformation(),
			  "Total Requests in GA",
			  "Total_No._of_Request_in_GA");
			 
		 // Names the range "warning" so a reported failure points at this range.
		 KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo ,"warning","warning");
			 
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				 getConfig(),  
				 e,
				 execInfo, 
				 null, 
				 getCurrentEvent(),
				 logger, 
				 LOGGER_NAME);
			throw new StopFurtherExecutionException(e);			
		}
	
	
		//This is the in memory version of the decimal
		XsDecimal ret = null; 
		BigDecimal value = null; 
		
				
		// The warning range's start value; a null one is reported below and leaves ret null.
		value = kpiRangeBean.getStartValue();
		if  (value != null) 
		{
			 if ( logger.isLoggable( WsLevel.FINER ) ) {
			  	
					logger.logp( WsLevel.FINER, CLASSNAME, METHOD,
		       			"KPI Value received from KPI Bean=" + value );
		       }
			  ret = new XsDecimal(value);
		}
		else
		{
			//Range value was null
			 KPIExecutionInformation execInfo = new KPIExecutionInformation(
			  getKPIContextDefinitionExecutionInformation(),
			  "Total Requests in GA",
			  "Total_No._of_Request_in_GA");
			 
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
				 getConfig(),  
				 e,
				 execInfo, 
				 null, 
				 getCurrentEvent(),
				 logger, 
				 LOGGER_NAME);
		}
		
		
				
		if ( logger.isLoggable( WsLevel.FINEST ) )
		{
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret );
       	}		
		
			return ret;
	}

	/**
	 * Returns the end of the warning range, mirroring the warning start getter except for the
	 * value read.
	 */
	public XsDecimal getK_Total_No_Of_Request_In_GA_KR_Warning_914_ES_EndValue_457() throws OMRuntimeException 
	{
		final String METHOD = "getK_Total_No_Of_Request_In_GA_KR_Warning_914_ES_EndValue_457()";
		if ( logger.isLoggable( WsLevel.FINEST ) )
		{
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry" ); //codecoverage:methodentry
       	}
	
		if (K_Total_No_Of_Request_In_GAKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Request_In_GA();
			K_Total_No_Of_Request_In_GAKpiBeanNeedsRefresh = false;
		}

		
		//Now get the range
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_GAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null)
		{
			for (KpiRangeBean bean : kpiRangeBeans)
			{
				// Same id as the warning start getter, so both getters read one bean.
				if (bean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_GA/warning"))
				{
					kpiRangeBean = bean;
					break;
				}
			}
		 	
		}
		if (kpiRangeBean == null)
		{
			//Throw exception, KPIRangeBean was null
			 KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
			  getKPIContextDefinitionExecutionInformation(),
			  "Total Requests in GA",
			  "Total_No._of_Request_in_GA");
			 
		 // Range failure info carries "warning" as both name and id.
		 KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo ,"warning","warning");
			 
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				 getConfig(),  
				 e,
				 execInfo, 
				 null, 
				 getCurrentEvent(),
				 logger, 
				 LOGGER_NAME);
			throw new StopFurtherExecutionException(e);			
		}
	
	
		//This is the in memory version of the decimal
		XsDecimal ret = null; 
		BigDecimal value = null; 
		
				
		// Reads the end value of the matched warning range.
		value = kpiRangeBean.getEndValue();
		if  (value != null) 
		{
			 if ( logger.isLoggable( WsLevel.FINER ) ) {
			  	
					logger.logp( WsLevel.FINER, CLASSNAME, METHOD,
		       			"KPI Value received from KPI Bean=" + value );
		       }
			  ret = new XsDecimal(value);
		}
		else
		{
			//Range value was null
			 KPIExecutionInformation execInfo = new KPIExecutionInformation(
			  getKPIContextDefinitionExecutionInformation(),
			  "Total Requests in GA",
			  "Total_No._of_Request_in_GA");
			 
			// The same message as every other missing range value; only the logged method name
			// tells which one failed.
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
				 getConfig(),  
				 e,
				 execInfo, 
				 null, 
				 getCurrentEvent(),
				 logger, 
				 LOGGER_NAME);
		}
		
		
				
		if ( logger.isLoggable( WsLevel.FINEST ) )
		{
			logger.logp( WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret );
       	}		
		
			return ret;
	}

}
