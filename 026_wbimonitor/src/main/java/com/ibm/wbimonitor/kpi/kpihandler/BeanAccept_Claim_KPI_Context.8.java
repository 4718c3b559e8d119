package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAccept_Claim_KPI_Context;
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
 * Exposes the Accept_Claim KPI context values as XsDecimal. It refreshes KPI beans through
 * kpiAccess and reports null or missing data to MCExceptionHandler.
 */
public class BeanAccept_Claim_KPI_Context
	extends
		BaseBeanAccept_Claim_KPI_Context
	implements Accept_Claim_KPI_Context
{
	/**
	 * getClass() gives the runtime class, so a subclass logs under its own name in the FINER
	 * messages.
	 */
	final private String CLASSNAME = this.getClass().getName();
	
	/**
	 * Passed as the source class in entry and exit traces and to MCExceptionHandler. CLASSNAME is
	 * used only for the FINER value messages.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context:"; //$NON-NLS-1$
	
	/**
	 * The logger is static and bound to the runtime message bundle, so all instances share it.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages"); //$NON-NLS-1$ //$NON-NLS-2$
	
	//Access point for the Bean KPI framework
	protected KpiAccess kpiAccess = null;
	

    //KpiBean instances - used to access KPI data
	private KpiBean	K_Percentage_Of_Accepted_ClaimsKpiBean						=null;

	/**
	 * Starts true so the first call to any of the six Percentage_Of_Accepted_Claims getters
	 * refreshes the bean. The getters share this one flag and only ever clear it, so later reads
	 * reuse the cached bean until the flag is set to true again.
	 */
	private Boolean	K_Percentage_Of_Accepted_ClaimsKpiBeanNeedsRefresh			=true;
	
	
	/**
	 * Unlike the percentage bean, this bean has no refresh flag. Every call to
	 * refreshK_Texas_Accepted_Claims goes back to kpiAccess.
	 */
	private KpiBean	K_Texas_Accepted_ClaimsKpiBean						=null;

	
	/**
	 * Gets the value for KPI context's K_Percentage_Of_Accepted_Claims
	 * 
	 * @return The current value, possibly a cached value
	 * 
	 */
	public XsDecimal getK_Percentage_Of_Accepted_Claims() 
		throws OMRuntimeException 

	{		
		final String METHOD = "getK_Percentage_Of_Accepted_Claims()";

		// The guard keeps string concatenation out of the path when FINEST tracing is off.
		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		// refresh the KPI Bean only once, until it is marked as needing a refresh again
		if (K_Percentage_Of_Accepted_ClaimsKpiBeanNeedsRefresh) {
			// Refresh the KPI Bean
	
			refreshK_Percentage_Of_Accepted_Claims();
			
			// The flag is cleared only after the refresh call returns normally, so an exception
			// from the refresh leaves it set and the next getter tries the refresh again.
			K_Percentage_Of_Accepted_ClaimsKpiBeanNeedsRefresh = false;
			
		}
		
		XsDecimal ret     = null;	 // Return value
		BigDecimal value  = null;	 // Value from the KPI Bean
		
		value = K_Percentage_Of_Accepted_ClaimsKpiBean.getKpiValue();

		if (value!=null) {
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			ret=new XsDecimal(value);
		} else {
			
	        //create execution information
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage Of Accepted Claims", "Percentage_Of_Accepted_Claims");
					
			// The message distinguishes a null value from the target and range cases, which use
			// their own messages and handler methods.
			KpiAccessException ex = new KpiAccessException("KPI value was null");
		
			// If the handler returns instead of throwing, ret is still null and the getter returns
			// null to its caller.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), ex, execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);

		return ret;
	}
	
	
	
	/**
	 * Gets the target value for KPI context's K_Percentage_Of_Accepted_Claims
	 * 
	 * @return The current value, possibly a cached value
	 * 
	 */
	public XsDecimal getK_Percentage_Of_Accepted_Claims_Target() 
		throws OMRuntimeException 

	{		
		final String METHOD = "getK_Percentage_Of_Accepted_Claims_Target()";

		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		// refresh the KPI Bean only once, until it is marked as needing a refresh again
		if (K_Percentage_Of_Accepted_ClaimsKpiBeanNeedsRefresh) {
			// Refresh the KPI Bean
	
			refreshK_Percentage_Of_Accepted_Claims();
			
			K_Percentage_Of_Accepted_ClaimsKpiBeanNeedsRefresh = false;
			
		}
		
		XsDecimal ret     = null;	 // Return value
		BigDecimal value  = null;	 // Value from the KPI Bean
		
		// The target is read from the same cached bean as the value. Reading both in one pass
		// triggers at most one refresh.
		value = K_Percentage_Of_Accepted_ClaimsKpiBean.getTarget();

		if (value!=null) {
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			ret=new XsDecimal(value);
		} else {
			
	        //create execution information
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage Of Accepted Claims", "Percentage_Of_Accepted_Claims");
					
			KpiAccessException ex = new KpiAccessException("KPI target value was null");
		
			// Same rule as the value getter. If the handler returns, a null target comes back as a
			// null result.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), ex, execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);

		return ret;
	}
	

	
	/**
	 * Gets the value for KPI range start value KR_Low of KPI Range Start/End Value KS
	 * 
	 * @return The current start value, possibly a cached value
	 * 
	 */
	public XsDecimal getK_Percentage_Of_Accepted_Claims_KR_Low_KS_StartValue() 
		throws OMRuntimeException 

	{
		final String METHOD = "getK_Percentage_Of_Accepted_Claims_KR_Low_KS_StartValue()";

		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		// refresh the KPI Bean only once, until it is marked as needing a refresh again
		if (K_Percentage_Of_Accepted_ClaimsKpiBeanNeedsRefresh) {
			// Refresh the KPI Bean
	
			refreshK_Percentage_Of_Accepted_Claims();
			
			K_Percentage_Of_Accepted_ClaimsKpiBeanNeedsRefresh = false;
			
		}

		
		//reference to KPI Range for KR_Low
		KpiRangeBean kpiRangeBean = null;

		//obtain KPI Range (context assumes existence of KPI Range)
		List<KpiRangeBean> kpiRangeBeans = K_Percentage_Of_Accepted_ClaimsKpiBean.getKpiRangeBeans();
		// A null range list falls through to the same failure branch as a list with no matching
		// range.
		if (kpiRangeBeans!=null)
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
			// The expected id is built as "/ProcessClaim/" + "Percentage_Of_Accepted_Claims" + "/"
			// + "low", giving "/ProcessClaim/Percentage_Of_Accepted_Claims/low". The first range
			// with that id wins.
			if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/"+"Percentage_Of_Accepted_Claims"+"/"+"low")) {
				kpiRangeBean= currentKpiRangeBean;
				break;
			}
		}	
		
		if (kpiRangeBean==null) {
			
	        //create execution information
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage Of Accepted Claims", "Percentage_Of_Accepted_Claims");
						
			// The range is identified to the handler as "low", matching the last segment of the id
			// searched for above.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "low", "low");
								
			// This is the same KpiAccessException type as the import, written out in full.
			com.ibm.wbimonitor.server.common.exception.KpiAccessException ex = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
			
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig() , ex, execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);
			// A missing range always stops execution, even if the handler returns. A null start or
			// end value, by contrast, only goes to the handler.
			throw new StopFurtherExecutionException(ex);
		}
		
		XsDecimal ret     = null;	 		
		BigDecimal value  = null;	 		
		
		// The start value comes from the range bean found above, not from the KPI bean itself.
		value = kpiRangeBean.getStartValue();

		
		if (value!=null) {
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			ret=new XsDecimal(value);
		} else {
			
	        //create execution information
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage Of Accepted Claims", "Percentage_Of_Accepted_Claims");
					
			KpiAccessException ex = new KpiAccessException("KPI range value was null");
		
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), ex, execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
		return ret;
	}
	

	/**
	 * Gets the value for KPI range end value KR_Low of KPI Range Start/End Value ES
	 * 
	 * @return The current end value, possibly a cached value
	 * 
	 */
	public XsDecimal getK_Percentage_Of_Accepted_Claims_KR_Low_ES_EndValue() 
		throws OMRuntimeException 

	{
		final String METHOD = "getK_Percentage_Of_Accepted_Claims_KR_Low_ES_EndValue()";

		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		
		// refresh the KPI Bean only once, until it is marked as needing a refresh again
		if (K_Percentage_Of_Accepted_ClaimsKpiBeanNeedsRefresh) {
			// Refresh the KPI Bean
	
			refreshK_Percentage_Of_Accepted_Claims();
			
			K_Percentage_Of_Accepted_ClaimsKpiBeanNeedsRefresh = false;
			
		}
		

		//reference to KPI Range for KR_Low
		KpiRangeBean kpiRangeBean = null;

		//obtain KPI Range (context assumes existence of KPI Range)
		List<KpiRangeBean> kpiRangeBeans = K_Percentage_Of_Accepted_ClaimsKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans!=null)
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
			if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/"+"Percentage_Of_Accepted_Claims"+"/"+"low")) {
				kpiRangeBean= currentKpiRangeBean;
				break;
			}
		}	
		
		if (kpiRangeBean==null) {
			
	        //create execution information
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage Of Accepted Claims", "Percentage_Of_Accepted_Claims");
						
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "low", "low");
								
			com.ibm.wbimonitor.server.common.exception.KpiAccessException ex = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
			
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig() , ex, execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(ex);
		}
		
		XsDecimal ret     = null;	 		
		BigDecimal value  = null;	 		
		
		// The end value comes from the same low range that the start-value getter uses.
		value = kpiRangeBean.getEndValue();

		
		if (value!=null) {
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			ret=new XsDecimal(value);
		} else {
			
	        //create execution information
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage Of Accepted Claims", "Percentage_Of_Accepted_Claims");
					
			KpiAccessException ex = new KpiAccessException("KPI range value was null");
		
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), ex, execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
		return ret;
	}
	

	
	/**
	 * Gets the value for KPI range start value KR_High of KPI Range Start/End Value KS
	 * 
	 * @return The current start value, possibly a cached value
	 * 
	 */
	public XsDecimal getK_Percentage_Of_Accepted_Claims_KR_High_KS_StartValue_1() 
		throws OMRuntimeException 

	{
		final String METHOD = "getK_Percentage_Of_Accepted_Claims_KR_High_KS_StartValue_1()";

		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
		
		// refresh the KPI Bean only once, until it is marked as needing a refresh again
		if (K_Percentage_Of_Accepted_ClaimsKpiBeanNeedsRefresh) {
			// Refresh the KPI Bean
	
			refreshK_Percentage_Of_Accepted_Claims();
			
			K_Percentage_Of_Accepted_ClaimsKpiBeanNeedsRefresh = false;
			
		}

		
		//reference to KPI Range for KR_High
		KpiRangeBean kpiRangeBean = null;

		//obtain KPI Range (context assumes existence of KPI Range)
		List<KpiRangeBean> kpiRangeBeans = K_Percentage_Of_Accepted_ClaimsKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans!=null)
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
			// Same lookup as for the low range, but the id here is
			// "/ProcessClaim/Percentage_Of_Accepted_Claims/high".
			if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/"+"Percentage_Of_Accepted_Claims"+"/"+"high")) {
				kpiRangeBean= currentKpiRangeBean;
				break;
			}
		}	
		
		if (kpiRangeBean==null) {
			
	        //create execution information
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage Of Accepted Claims", "Percentage_Of_Accepted_Claims");
						
			// The range is identified to the handler as "high", matching the last segment of the
			// id searched for above.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "high", "high");
								
			com.ibm.wbimonitor.server.common.exception.KpiAccessException ex = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
			
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig() , ex, execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(ex);
		}
		
		XsDecimal ret     = null;	 		
		BigDecimal value  = null;	 		
		
		value = kpiRangeBean.getStartValue();

		
		if (value!=null) {
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			ret=new XsDecimal(value);
		} else {
			
	        //create execution information
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage Of Accepted Claims", "Percentage_Of_Accepted_Claims");
					
			KpiAccessException ex = new KpiAccessException("KPI range value was null");
		
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), ex, execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);

		return ret;
	}
	

	/**
	 * Gets the value for KPI range end value KR_High of KPI Range Start/End Value ES
	 * 
	 * @return The current end value, possibly a cached value
	 * 
	 */
	public XsDecimal getK_Percentage_Of_Accepted_Claims_KR_High_ES_EndValue_1() 
		throws OMRuntimeException 

	{
		final String METHOD = "getK_Percentage_Of_Accepted_Claims_KR_High_ES_EndValue_1()";

		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

		// refresh the KPI Bean only once, until it is marked as needing a refresh again
		if (K_Percentage_Of_Accepted_ClaimsKpiBeanNeedsRefresh) {
			// Refresh the KPI Bean
	
			refreshK_Percentage_Of_Accepted_Claims();
			
			K_Percentage_Of_Accepted_ClaimsKpiBeanNeedsRefresh = false;
			
		}

		

		//reference to KPI Range for KR_High
		KpiRangeBean kpiRangeBean = null;

		//obtain KPI Range (context assumes existence of KPI Range)
		List<KpiRangeBean> kpiRangeBeans = K_Percentage_Of_Accepted_ClaimsKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans!=null)
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
			if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/"+"Percentage_Of_Accepted_Claims"+"/"+"high")) {
				kpiRangeBean= currentKpiRangeBean;
				break;
			}
		}	
		
		if (kpiRangeBean==null) {
			
	        //create execution information
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage Of Accepted Claims", "Percentage_Of_Accepted_Claims");
						
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "high", "high");
								
			com.ibm.wbimonitor.server.common.exception.KpiAccessException ex = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Range Bean was null");
			
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig() , ex, execInfo, null, getCurrentEvent(), logger,LOGGER_NAME);
			throw new StopFurtherExecutionException(ex);
		}
		
		XsDecimal ret     = null;	 		
		BigDecimal value  = null;	 		
		
		value = kpiRangeBean.getEndValue();

		
		if (value!=null) {
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
			ret=new XsDecimal(value);
		} else {
			
	        //create execution information
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Percentage Of Accepted Claims", "Percentage_Of_Accepted_Claims");
					
			KpiAccessException ex = new KpiAccessException("KPI range value was null");
		
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), ex, execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) 
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);

		return ret;
	}
	

	/**
		 * Refresh the contents of the {@link KpiBean} (including its range- and target beans)
		 * 
		 * @throws OMRuntimeException
		 */
		public void refreshK_Texas_Accepted_Claims() 
			throws OMRuntimeException
		{
			final String METHOD = "refreshK_Texas_Accepted_Claims() ";
			
			if (logger.isLoggable(WsLevel.FINEST)) 
				logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
			
			try {	
				// The returned bean replaces the field, so later reads use whatever instance this
				// call hands back, not the one passed in.
				K_Texas_Accepted_ClaimsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Texas_Accepted_ClaimsKpiBean);
			} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
				//create execution information
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Texas Accepted Claims", "Texas_Accepted_Claims");

				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
				// Both failure paths end in StopFurtherExecutionException, so this method either
				// leaves a non-null bean in the field or throws. The caught exception is the spi
				// KpiAccessException, a different type from the server.common one built further
				// down.
				throw new StopFurtherExecutionException(e);
			}
			
			// A null result counts as a refresh failure. The field has already been overwritten by
			// then, so after this branch it holds null rather than the previous bean.
			if (K_Texas_Accepted_ClaimsKpiBean==null) {
				//create execution information
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Texas Accepted Claims", "Texas_Accepted_Claims");
					
				com.ibm.wbimonitor.server.common.exception.KpiAccessException ex = new com.ibm.wbimonitor.server.common.exception.KpiAccessException("KPI Bean was null");

				MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), ex, execInfo, null, this.getCurrentEvent(), logger,LOGGER_NAME);
				throw new StopFurtherExecutionException(ex);

			}
			
			if (logger.isLoggable(WsLevel.FINER)) 
				logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Refreshed KPI Bean=/ProcessClaim/"+"Texas_Accepted_Claims");
			if (logger.isLoggable(WsLevel.FINEST)) 
				logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
			
		}	
	
}
