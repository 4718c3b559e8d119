/*
 * Serves the current values and targets of several accepted-claims KPIs to the monitoring model,
 * each KPI backed by a KpiBean fetched through kpiAccess. For each KPI, a refresh method replaces
 * the bean with the result of kpiAccess.refreshKpiValueTargetRanges. The getters call that refresh
 * through a needs-refresh flag until one refresh succeeds, then read getKpiValue or getTarget and
 * wrap it in an XsDecimal. A failed refresh or a null bean is reported to MCExceptionHandler and
 * ends processing with StopFurtherExecutionException. A null value or target is reported and comes
 * back as null. The value getter and the target getter of one KPI share its bean and its flag, so
 * whichever runs first does the refresh for both.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAccept_Claim_KPI_Context;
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

public class BeanAccept_Claim_KPI_Context extends BaseBeanAccept_Claim_KPI_Context implements Accept_Claim_KPI_Context { 

	/**
	 * Holds the runtime class name, used as the source class in FINER messages; it names the
	 * subclass if this class is extended, unlike LOGGER_NAME, which is fixed text.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * A fixed source-class label, ending in a colon, passed to logp for entry and exit traces and
	 * to every MCExceptionHandler call.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context:";
	/**
	 * Shared by all instances; message keys are resolved against the runtimeMessages resource
	 * bundle named here.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	/**
	 * Starts as null and is dereferenced by every refresh method, so it must be assigned before
	 * the first refresh or getter call, or a NullPointerException results.
	 */
	protected KpiAccess kpiAccess = null;    

	   /* KPI NEW_MEXICO_ACCEPTED_CLAIMS definition */ 
	private KpiBean K_New_Mexico_Accepted_ClaimsKpiBean = null;  	
	
	/* Flag telling whether the bean must be refreshed before its next read */ 
	private Boolean K_New_Mexico_Accepted_ClaimsKpiBeanNeedsRefresh = true; 

	   /* KPI NORTH_COROLINA_ACCEPTED_CLAIMS definition */ 
	private KpiBean K_North_Corolina_Accepted_ClaimsKpiBean = null;  	
	
	/* Flag telling whether the bean must be refreshed before its next read */ 
	private Boolean K_North_Corolina_Accepted_ClaimsKpiBeanNeedsRefresh = true; 

	   /* KPI NORTH_DAKOTA_ACCEPTED_CLAIMS definition */ 
	private KpiBean K_North_Dakota_Accepted_ClaimsKpiBean = null;  	
	
	/* Flag telling whether the bean must be refreshed before its next read */ 
	private Boolean K_North_Dakota_Accepted_ClaimsKpiBeanNeedsRefresh = true; 

	   /* KPI OREGON_ACCEPTED_CLAIMS definition */ 
	private KpiBean K_Oregon_Accepted_ClaimsKpiBean = null;  	

//         ******************************************************************************
//         *       Methods related to Kpi New_Mexico_Accepted_Claims
//         ******************************************************************************
	
	public void refreshK_New_Mexico_Accepted_Claims()throws OMRuntimeException
	{
		// Refreshes on every call and never reads or changes the needs-refresh flag; only the
		// getters use the flag, so a direct call fetches again even after a getter has already
		// refreshed.
		final String METHOD = "refreshK_New_Mexico_Accepted_Claims() ";	
		// Each level check guards its logp call, so the message string is built only when that
		// level is enabled.
		if (logger.isLoggable(WsLevel.FINEST))logger.logp (WsLevel.FINEST, LOGGER_NAME, (String)(METHOD), "Entry");			
	   		try {											 
				// The current bean is passed in, which is null on the very first call. On a normal
				// return the field is overwritten with whatever bean comes back.
				K_New_Mexico_Accepted_ClaimsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_New_Mexico_Accepted_ClaimsKpiBean);
			} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
				// The catch names the spi KpiAccessException by its full name because the imported
				// KpiAccessException is a different type from the server exception package. Only
				// the spi exception is caught here.
				KPIExecutionInformation execInfo = new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(), 
						"New Mexico Accepted Claims", "New_Mexico_Accepted_Claims");
				// The failure is reported first with the KPI's display name and id, and then
				// wrapped and rethrown so processing stops. Because the getter clears its flag
				// only after a normal return, the flag stays true and a later getter call retries.
				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				throw new StopFurtherExecutionException(e);
			}
			// A null return without an exception is treated as the same refresh failure, with a
			// locally built exception as the cause.
			if (K_New_Mexico_Accepted_ClaimsKpiBean == null) {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(), 
						"New Mexico Accepted Claims", "New_Mexico_Accepted_Claims");
				KpiAccessException e = new KpiAccessException("KPI Bean was null");
				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				throw new StopFurtherExecutionException(e);

			}
	   		
			// The logged path is a constant string, not anything read from the refreshed bean.
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_New_Mexico_Accepted_Claims() ", "Refreshed KPI Bean=" + 
			               "/ProcessClaim/New_Mexico_Accepted_Claims" );			
			if (logger.isLoggable(WsLevel.FINEST))logger.logp (WsLevel.FINEST, LOGGER_NAME, (String)(METHOD), "Exit");			
	}
	
	public XsDecimal getK_New_Mexico_Accepted_Claims() throws OMRuntimeException
		{			
			final String METHOD = "getK_New_Mexico_Accepted_Claims()";
			if (logger.isLoggable(WsLevel.FINEST))logger.logp (WsLevel.FINEST, LOGGER_NAME, (String)(METHOD), "Entry");						
			// Refresh the bean only once
			if (K_New_Mexico_Accepted_ClaimsKpiBeanNeedsRefresh) {
				// Example: the first call to this getter refreshes and clears the flag. A
				// following call to getK_New_Mexico_Accepted_Claims_Target_15 then skips the
				// refresh and reads the target from the same bean.
				refreshK_New_Mexico_Accepted_Claims();
				// Cleared only after refresh returns normally; if refresh throws, this line is not
				// reached.
				K_New_Mexico_Accepted_ClaimsKpiBeanNeedsRefresh = false;
			}
			XsDecimal ret = null; //initialize with default
			BigDecimal value = null;						
			{ 	
				{							

					// get the KPI value
					value = K_New_Mexico_Accepted_ClaimsKpiBean.getKpiValue(); 
					// The bean cannot be null here, since refresh throws rather than return with a
					// null bean. A bean left by an earlier successful refresh is reused as is.
					if (value != null) {							      							
				   	   if (logger.isLoggable(WsLevel.FINER))
				    		logger.logp(WsLevel.FINER, CLASSNAME,  "getK_New_Mexico_Accepted_Claims()" ,	                    
				   				"KPI Value received from KPI Bean=" + value);											      												
					   // Example: a bean value of BigDecimal 42 becomes an XsDecimal built from
					   // that same BigDecimal.
					   ret =  new XsDecimal(value);					
					}  else {													
   						// A null value is reported, not thrown here. If the handler returns,
   						// control falls through with ret still null, and the exit trace ends in
   						// "Exit:null".
   						KPIExecutionInformation execInfo = new KPIExecutionInformation(
   								getKPIContextDefinitionExecutionInformation(), 
									   "New Mexico Accepted Claims", "New_Mexico_Accepted_Claims");
   						KpiAccessException e = new KpiAccessException("KPI value was null");
   						MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);							

   					}						      					
				}
		}
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp (WsLevel.FINEST, LOGGER_NAME, (String)(METHOD), "Exit:" + ret);						
			return ret ;
		}

	/**
	 * Follows the same path as the value getter but reads getTarget, so one refresh serves both,
	 * and a null target goes to the target-specific handler.
	 */
	public XsDecimal getK_New_Mexico_Accepted_Claims_Target_15() throws OMRuntimeException
		{			
			final String METHOD = "getK_New_Mexico_Accepted_Claims_Target_15()";
			if (logger.isLoggable(WsLevel.FINEST))logger.logp (WsLevel.FINEST, LOGGER_NAME, (String)(METHOD), "Entry");						
			// Refresh the bean only once
			if (K_New_Mexico_Accepted_ClaimsKpiBeanNeedsRefresh) {
					// Shares the flag with the value getter, so this refresh runs only if neither
					// getter has completed a refresh yet.
					refreshK_New_Mexico_Accepted_Claims();
					K_New_Mexico_Accepted_ClaimsKpiBeanNeedsRefresh = false;
			}
			XsDecimal ret = null; //initialize with default
			BigDecimal value = null;						
			{ 	
				{							

					// get the KPI target value
					value = K_New_Mexico_Accepted_ClaimsKpiBean.getTarget(); 
					// A target of BigDecimal 100, for example, is returned wrapped as an
					// XsDecimal; only a null target takes the else branch.
					if (value != null) {							      							
				   	   if (logger.isLoggable(WsLevel.FINER))
				    		logger.logp(WsLevel.FINER, CLASSNAME, "getK_New_Mexico_Accepted_Claims_Target_15()",
				       				"KPI Value received from KPI Bean=" + value);											      												
					   ret =  new XsDecimal(value);
					}  else {													
   						KPIExecutionInformation execInfo = new KPIExecutionInformation(
   								getKPIContextDefinitionExecutionInformation(), 
									   "New Mexico Accepted Claims", "New_Mexico_Accepted_Claims");
   						KpiAccessException e = new KpiAccessException("KPI target value was null");
   						// As in the value getter, control returns here if the handler does not
   						// throw, and the method returns null.
   						MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);							

   					}						      					
				}
		}
			if (logger.isLoggable(WsLevel.FINEST))
				logger.logp (WsLevel.FINEST, LOGGER_NAME, (String)(METHOD), "Exit:" + ret);						
			return ret ;
		}
//       ******************************************************************************
//       *       Methods related to Kpi North_Corolina_Accepted_Claims
//       ******************************************************************************

	public void refreshK_North_Corolina_Accepted_Claims()throws OMRuntimeException
	{
		// Same steps as the New Mexico refresh, but on this KPI's own bean, with its own display
		// name and id in every report.
		final String METHOD = "refreshK_North_Corolina_Accepted_Claims() ";	
		if (logger.isLoggable(WsLevel.FINEST))logger.logp (WsLevel.FINEST, LOGGER_NAME, (String)(METHOD), "Entry");			
   		try {											 
			// Replaces only this KPI's bean; the other KPIs' beans and flags are untouched.
			K_North_Corolina_Accepted_ClaimsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_North_Corolina_Accepted_ClaimsKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), 
					"North Corolina Accepted Claims", "North_Corolina_Accepted_Claims");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Wraps the spi exception, so callers see StopFurtherExecutionException and not the
			// access exception itself.
			throw new StopFurtherExecutionException(e);
		}
		// Reached only after a normal return from kpiAccess, so the bean is checked for null
		// before any getter can dereference it.
		if (K_North_Corolina_Accepted_ClaimsKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), 
					"North Corolina Accepted Claims", "North_Corolina_Accepted_Claims");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);

		}
   		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_North_Corolina_Accepted_Claims() ", "Refreshed KPI Bean=" + 
		               "/ProcessClaim/North_Corolina_Accepted_Claims" );			
		if (logger.isLoggable(WsLevel.FINEST))logger.logp (WsLevel.FINEST, LOGGER_NAME, (String)(METHOD), "Exit");			
}

public XsDecimal getK_North_Corolina_Accepted_Claims() throws OMRuntimeException
{			
	// Keeps the METHOD label for the entry and exit traces, while the FINER message repeats the
	// name as a literal.
	final String METHOD = "getK_North_Corolina_Accepted_Claims()";
	if (logger.isLoggable(WsLevel.FINEST))logger.logp (WsLevel.FINEST, LOGGER_NAME, (String)(METHOD), "Entry");						
	// Refresh the bean only once
	if (K_North_Corolina_Accepted_ClaimsKpiBeanNeedsRefresh) {
		// Refreshes only while the flag is true. The flag is shared with
		// getK_North_Corolina_Accepted_Claims_Target_16.
		refreshK_North_Corolina_Accepted_Claims();
		K_North_Corolina_Accepted_ClaimsKpiBeanNeedsRefresh = false;
	}
	XsDecimal ret = null; //initialize with default
	BigDecimal value = null;						
	{ 	
		{							

			// get the KPI value
			value = K_North_Corolina_Accepted_ClaimsKpiBean.getKpiValue(); 
			if (value != null) {							      							
		   	   if (logger.isLoggable(WsLevel.FINER))
		    		logger.logp(WsLevel.FINER, CLASSNAME,  "getK_North_Corolina_Accepted_Claims()" ,	                    
		   				"KPI Value received from KPI Bean=" + value);											      												
			   // A non-null value is wrapped; a null value goes to the else branch and the result
			   // stays null.
			   ret =  new XsDecimal(value);					
			}  else {													
					KPIExecutionInformation execInfo = new KPIExecutionInformation(
							getKPIContextDefinitionExecutionInformation(), 
							   "North Corolina Accepted Claims", "North_Corolina_Accepted_Claims");
					KpiAccessException e = new KpiAccessException("KPI value was null");
					// Reports a missing value with the "KPI value was null" cause. The getter
					// itself does not throw here.
					MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);							

				}						      					
		}
}
	if (logger.isLoggable(WsLevel.FINEST))
		logger.logp (WsLevel.FINEST, LOGGER_NAME, (String)(METHOD), "Exit:" + ret);						
	return ret ;
}

/**
 * Returns this KPI's target through the same lazy refresh and null handling as its value getter.
 */
public XsDecimal getK_North_Corolina_Accepted_Claims_Target_16() throws OMRuntimeException
{			
	final String METHOD = "getK_North_Corolina_Accepted_Claims_Target_16()";
	if (logger.isLoggable(WsLevel.FINEST))logger.logp (WsLevel.FINEST, LOGGER_NAME, (String)(METHOD), "Entry");						
	// Refresh the bean only once
	if (K_North_Corolina_Accepted_ClaimsKpiBeanNeedsRefresh) {
			// If getK_North_Corolina_Accepted_Claims already refreshed, this call is skipped and
			// the target comes from that same bean.
			refreshK_North_Corolina_Accepted_Claims();
			K_North_Corolina_Accepted_ClaimsKpiBeanNeedsRefresh = false;
	}
	XsDecimal ret = null; //initialize with default
	BigDecimal value = null;						
	{ 	
		{							

			// get the KPI target value
			value = K_North_Corolina_Accepted_ClaimsKpiBean.getTarget(); 
			if (value != null) {							      							
		   	   if (logger.isLoggable(WsLevel.FINER))
		    		logger.logp(WsLevel.FINER, CLASSNAME, "getK_North_Corolina_Accepted_Claims_Target_16()",
		       				"KPI Value received from KPI Bean=" + value);											      												
			   ret =  new XsDecimal(value);
			}  else {													
					KPIExecutionInformation execInfo = new KPIExecutionInformation(
							getKPIContextDefinitionExecutionInformation(), 
							   "North Corolina Accepted Claims", "North_Corolina_Accepted_Claims");
					KpiAccessException e = new KpiAccessException("KPI target value was null");
					// A null target is reported with the "KPI target value was null" cause, and
					// null is then returned if the handler returns.
					MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);							

				}						      					
		}
}
	if (logger.isLoggable(WsLevel.FINEST))
		logger.logp (WsLevel.FINEST, LOGGER_NAME, (String)(METHOD), "Exit:" + ret);						
	return ret ;
}
//       ******************************************************************************
//       *       Methods related to Kpi North_Dakota_Accepted_Claims
//       ******************************************************************************

	public void refreshK_North_Dakota_Accepted_Claims()throws OMRuntimeException
	{
		final String METHOD = "refreshK_North_Dakota_Accepted_Claims() ";	
		if (logger.isLoggable(WsLevel.FINEST))logger.logp (WsLevel.FINEST, LOGGER_NAME, (String)(METHOD), "Entry");			
   		try {											 
			// Same refresh step as for the other KPIs, applied to the North Dakota bean.
			K_North_Dakota_Accepted_ClaimsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_North_Dakota_Accepted_ClaimsKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), 
					"North Dakota Accepted Claims", "North_Dakota_Accepted_Claims");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Processing stops here; the getter's flag is not cleared, so a later read tries the
			// refresh again.
			throw new StopFurtherExecutionException(e);
		}
		if (K_North_Dakota_Accepted_ClaimsKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), 
					"North Dakota Accepted Claims", "North_Dakota_Accepted_Claims");
			// A bean that comes back null is reported with the same handler as an access failure.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);

		}
   		
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_North_Dakota_Accepted_Claims() ", "Refreshed KPI Bean=" + 
		               "/ProcessClaim/North_Dakota_Accepted_Claims" );			
		if (logger.isLoggable(WsLevel.FINEST))logger.logp (WsLevel.FINEST, LOGGER_NAME, (String)(METHOD), "Exit");			
}

public XsDecimal getK_North_Dakota_Accepted_Claims() throws OMRuntimeException
{			
	final String METHOD = "getK_North_Dakota_Accepted_Claims()";
	if (logger.isLoggable(WsLevel.FINEST))logger.logp (WsLevel.FINEST, LOGGER_NAME, (String)(METHOD), "Entry");						
	// Refresh the bean only once
	if (K_North_Dakota_Accepted_ClaimsKpiBeanNeedsRefresh) {
		// The first successful call clears the flag for both the value getter and
		// getK_North_Dakota_Accepted_Claims_Target_17.
		refreshK_North_Dakota_Accepted_Claims();
		K_North_Dakota_Accepted_ClaimsKpiBeanNeedsRefresh = false;
	}
	XsDecimal ret = null; //initialize with default
	BigDecimal value = null;						
	{ 	
		{							

			// get the KPI value
			value = K_North_Dakota_Accepted_ClaimsKpiBean.getKpiValue(); 
			if (value != null) {							      							
		   	   if (logger.isLoggable(WsLevel.FINER))
		    		logger.logp(WsLevel.FINER, CLASSNAME,  "getK_North_Dakota_Accepted_Claims()" ,	                    
		   				"KPI Value received from KPI Bean=" + value);											      												
			   // Example: a value of BigDecimal 7 is returned as an XsDecimal; null leaves ret
			   // null.
			   ret =  new XsDecimal(value);					
			}  else {													
					KPIExecutionInformation execInfo = new KPIExecutionInformation(
							getKPIContextDefinitionExecutionInformation(), 
							   "North Dakota Accepted Claims", "North_Dakota_Accepted_Claims");
					KpiAccessException e = new KpiAccessException("KPI value was null");
					// Only reports the missing value; the method goes on to its exit trace and
					// returns null.
					MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);							

				}						      					
		}
}
	if (logger.isLoggable(WsLevel.FINEST))
		logger.logp (WsLevel.FINEST, LOGGER_NAME, (String)(METHOD), "Exit:" + ret);						
	return ret ;
}

public XsDecimal getK_North_Dakota_Accepted_Claims_Target_17() throws OMRuntimeException
{			
	final String METHOD = "getK_North_Dakota_Accepted_Claims_Target_17()";
	if (logger.isLoggable(WsLevel.FINEST))logger.logp (WsLevel.FINEST, LOGGER_NAME, (String)(METHOD), "Entry");						
	// Refresh the bean only once
	if (K_North_Dakota_Accepted_ClaimsKpiBeanNeedsRefresh) {
			// Skipped when the value getter has already refreshed this bean.
			refreshK_North_Dakota_Accepted_Claims();
			K_North_Dakota_Accepted_ClaimsKpiBeanNeedsRefresh = false;
	}
	XsDecimal ret = null; //initialize with default
	BigDecimal value = null;						
	{ 	
		{							

			// get the KPI target value
			value = K_North_Dakota_Accepted_ClaimsKpiBean.getTarget(); 
			if (value != null) {							      							
		   	   if (logger.isLoggable(WsLevel.FINER))
		    		logger.logp(WsLevel.FINER, CLASSNAME, "getK_North_Dakota_Accepted_Claims_Target_17()",
		       				"KPI Value received from KPI Bean=" + value);											      												
			   ret =  new XsDecimal(value);
			}  else {													
					KPIExecutionInformation execInfo = new KPIExecutionInformation(
							getKPIContextDefinitionExecutionInformation(), 
							   "North Dakota Accepted Claims", "North_Dakota_Accepted_Claims");
					KpiAccessException e = new KpiAccessException("KPI target value was null");
					// Uses the target-specific handler, so a missing target is reported apart from
					// a missing value.
					MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);							

				}						      					
		}
}
	if (logger.isLoggable(WsLevel.FINEST))
		logger.logp (WsLevel.FINEST, LOGGER_NAME, (String)(METHOD), "Exit:" + ret);						
	return ret ;
}
//       ******************************************************************************
//       *       Methods related to Kpi Oregon_Accepted_Claims
//       ******************************************************************************

	public void refreshK_Oregon_Accepted_Claims()throws OMRuntimeException
	{
		// Calling this method always goes to kpiAccess; nothing in this class tracks whether the
		// Oregon bean has already been refreshed.
		final String METHOD = "refreshK_Oregon_Accepted_Claims() ";	
		if (logger.isLoggable(WsLevel.FINEST))logger.logp (WsLevel.FINEST, LOGGER_NAME, (String)(METHOD), "Entry");			
  		try {											 
			// The Oregon bean starts as null, so the first refresh passes null to kpiAccess.
			K_Oregon_Accepted_ClaimsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Oregon_Accepted_ClaimsKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), 
					"Oregon Accepted Claims", "Oregon_Accepted_Claims");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// As in the other refresh methods, the access failure is reported before it is wrapped
			// and thrown.
			throw new StopFurtherExecutionException(e);
		}
		if (K_Oregon_Accepted_ClaimsKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), 
					"Oregon Accepted Claims", "Oregon_Accepted_Claims");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Ends processing when the refreshed Oregon bean is null, so after a normal return the
			// field always holds a non-null bean.
			throw new StopFurtherExecutionException(e);

		}
   		
		// The FINER message names the constant path of the Oregon KPI.
		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Oregon_Accepted_Claims() ", "Refreshed KPI Bean=" + 
		               "/ProcessClaim/Oregon_Accepted_Claims" );			
		if (logger.isLoggable(WsLevel.FINEST))logger.logp (WsLevel.FINEST, LOGGER_NAME, (String)(METHOD), "Exit");			
}

}
