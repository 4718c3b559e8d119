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
 * Supplies the values, targets and range bounds of the Total_Claims_In_ND and Total_Claims_In_NV
 * KPIs. Each KPI Bean is fetched lazily, at most once per instance, on the first getter that needs
 * it. After that, every getter for the same KPI reads the same cached bean. Missing beans or range
 * beans end execution through StopFurtherExecutionException. Null values are passed to the
 * exception policy and come back as null.
 */
public class BeanRTCA_Transaction_KPI_Context extends BaseBeanRTCA_Transaction_KPI_Context
		implements RTCA_Transaction_KPI_Context {

		/** 
		 * Class name for logging purposes.
		 */
		private final String CLASSNAME = this.getClass().getName();

		/**
		 * String for logger messages. used to create a logger for creating log record with
		 * class and method name.
		 */
		private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434"
				+ ".kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";

		/**
		 * Logger for tracing and FFDC logging
		 */
		private static Logger logger = Logger.getLogger(
				"com.ibm.wbimonitor.mm.ProcessClaim.20091031000434"
				+ ".kpi.kpihandler.BeanRTCA_Transaction_KPI_Context",
					"com.ibm.wbimonitor.server.common.runtimeMessages");

		/**
		 * KPI Access object to refresh KPI beans.
		 */
		protected KpiAccess kpiAccess = null;

		/** 
		* KPI Bean for this KPI.
		*/
		private KpiBean K_Total_Claims_In_NDKpiBean = null;

		/**
		 * A flag indicating whether the current KPI Bean (and its
		 * KPI Range Beans) needs refreshing. This is reset to false to avoid
		 * redundant refreshes. This is set to true at declaration so as to
		 * ensure a refresh on the very first access.
		 */
		private Boolean K_Total_Claims_In_NDKpiBeanNeedsRefresh = true;

		/** 
		* KPI Bean for this KPI.
		*/
		private KpiBean K_Total_Claims_In_NVKpiBean = null;

		/**
		 * A flag indicating whether the current KPI Bean (and its
		 * KPI Range Beans) needs refreshing. This is reset to false to avoid
		 * redundant refreshes. This is set to true at declaration so as to
		 * ensure a refresh on the very first access.
		 */
		private Boolean K_Total_Claims_In_NVKpiBeanNeedsRefresh = true;

	/**
	 * Accesses the start value for the Total_Claims_In_ND KPI and the high KPI Range.
	 * 
	 * @throws OMRuntimeException when the KPI Start Value cannot be retrieved and
	 * an overriding MC Exception Policy (action) has been applied. The
	 * severity of the exception may be lower if the MCExceptionPolicy specifies
	 *  a lower severity.
	 * 
	 */
	public XsDecimal getK_Total_Claims_In_ND_KR_High_536_KS_StartValue_268()
		throws OMRuntimeException {
		// METHOD is not used below; the log calls repeat the literal method name instead.
		final String METHOD = "getK_Total_Claims_In_ND_KR_High_536_KS_StartValue_268()";

		//Entry Log
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, 
			"getK_Total_Claims_In_ND_KR_High_536_KS_StartValue_268()","Entry");

		/*
		 * Refresh the KPI Bean if this has not yet been done.
		 */
		if(K_Total_Claims_In_NDKpiBeanNeedsRefresh){
			// The flag is cleared only after the refresh returns normally. If the refresh throws,
			// the flag stays true, so the next getter call tries the refresh again.
			this.refreshK_Total_Claims_In_ND();
			K_Total_Claims_In_NDKpiBeanNeedsRefresh = false;
		}

		//Attribute/Property data for accessing the current value
		KpiRangeBean kpiRangeBean = null;	


		//Look for the right KPI Range Bean within the KPI Bean
		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_NDKpiBean.getKpiRangeBeans();

		// A null range list is treated the same as a list with no match: both fall through to the
		// missing range bean branch.
		if (kpiRangeBeans != null){
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();

			KpiRangeBean currentKpiRangeBean = null;

			//Loop through the KPI Range Beans to get the correct one
			while (iterator.hasNext()){
				currentKpiRangeBean = iterator.next();
				// Matching is by exact, case-sensitive range id, and the first match wins.
				// Renaming the KPI or range in the model therefore means changing this literal
				// too, or the lookup always fails.
				if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_ND/high")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		//Check for null KPI Range Bean
		if (kpiRangeBean == null){
			//Create the KPIExecutionInformation (All KPI Context instance data)
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Claims_In_ND", "Total_Claims_In_ND");

			//Create the KPIRangeExecutionInformation (All KPI Range Context instance data)
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "high", "high");;
			
			//Create the exception (convert here into runtime exception)
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

			/*
			 * Apply exception policy and throw exception
			 */
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					this.getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			
			// Stop further execution
			throw new StopFurtherExecutionException(e);
		}

		//Extract the value from the KPI Range Bean. 
		//Set it to null for default cases when the value is null.
		XsDecimal ret = null;
		// From here on the range bean is known to be non-null, because the branch above always
		// throws.
		BigDecimal value = null;


		//Get data	
		value = kpiRangeBean.getStartValue();

		//Check for a good KPI value
		if(value !=null){
			// The level check keeps the string concatenation off the normal path when FINER
			// tracing is off.
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, 
					"getK_Total_Claims_In_ND_KR_High_536_KS_StartValue_268()", "KPI Value received from KPI Bean=" + value);
			
			//Do the return. 
			ret = new XsDecimal(value);

		} else {
			//KPI Value was null. Return null and apply the exception policy.
			//Create the KPIExecutionInformation
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Claims_In_ND", "Total_Claims_In_ND");

			//Create the exception (convert here into runtime exception)
			KpiAccessException e = new KpiAccessException("KPI range value was null");

			/*
			 * Apply exception policy
			 */
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			

		}

		// On the null value path this logs "Exit:null". Reaching this line means the exception
		// policy did not stop execution.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, 
					"getK_Total_Claims_In_ND_KR_High_536_KS_StartValue_268()",
					"Exit:"+ret);
		
		//Return the result
		return ret;

	}


	/**
	 * Accesses the end value for the Total_Claims_In_ND KPI and the high KPI Range.
	 * 
	 * @throws OMRuntimeException when the KPI End Value cannot be retrieved and
	 * an overriding MC Exception Policy (action) has been applied. The
	 * severity of the exception may be lower if the MCExceptionPolicy specifies
	 *  a lower severity.
	 * 
	 */
	public XsDecimal getK_Total_Claims_In_ND_KR_High_536_ES_EndValue_268()
		throws OMRuntimeException {
		final String METHOD = "getK_Total_Claims_In_ND_KR_High_536_ES_EndValue_268()";

		//Entry Log
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, 
			"getK_Total_Claims_In_ND_KR_High_536_ES_EndValue_268()","Entry");

		/*
		 * Refresh the KPI Bean if this has not yet been done.
		 */
		if(K_Total_Claims_In_NDKpiBeanNeedsRefresh){
			// Shares its cache flag with the ND start value getter. Whichever of the two runs
			// first pays for the refresh.
			this.refreshK_Total_Claims_In_ND();
			K_Total_Claims_In_NDKpiBeanNeedsRefresh = false;
		}

		//Attribute/Property data for accessing the current value
		KpiRangeBean kpiRangeBean = null;	


		//Look for the right KPI Range Bean within the KPI Bean
		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_NDKpiBean.getKpiRangeBeans();

		// Same lookup as the start value getter, with the same range id, so both bounds always
		// come from the same range bean.
		if (kpiRangeBeans != null){
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();

			KpiRangeBean currentKpiRangeBean = null;

			//Loop through the KPI Range Beans to get the correct one
			while (iterator.hasNext()){
				currentKpiRangeBean = iterator.next();
				// This must stay equal to the id used by the start value getter, or the two bounds
				// could come from different ranges.
				if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_ND/high")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		//Check for null KPI Range Bean
		if (kpiRangeBean == null){
			//Create the KPIExecutionInformation (All KPI Context instance data)
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Claims_In_ND", "Total_Claims_In_ND");

			//Create the KPIRangeExecutionInformation (All KPI Range Context instance data)
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "high", "high");;
			
			//Create the exception (convert here into runtime exception)
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

			/*
			 * Apply exception policy and throw exception
			 */
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					this.getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			
			// Stop further execution
			throw new StopFurtherExecutionException(e);
		}

		//Extract the value from the KPI Range Bean. 
		//Set it to null for default cases when the value is null.
		XsDecimal ret = null;
		// A null end value does not throw here. The caller gets null unless the exception policy
		// handler throws.
		BigDecimal value = null;


		//Get data	
		value = kpiRangeBean.getEndValue();

		//Check for a good KPI value
		if(value !=null){
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, 
					"getK_Total_Claims_In_ND_KR_High_536_ES_EndValue_268()", "KPI Value received from KPI Bean=" + value);
			
			//Do the return. 
			ret = new XsDecimal(value);

		} else {
			//KPI Value was null. Return null and apply the exception policy.
			//Create the KPIExecutionInformation
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Claims_In_ND", "Total_Claims_In_ND");

			//Create the exception (convert here into runtime exception)
			KpiAccessException e = new KpiAccessException("KPI range value was null");

			/*
			 * Apply exception policy
			 */
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			

		}

		// Exit logging happens on both the value path and the null value path.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, 
					"getK_Total_Claims_In_ND_KR_High_536_ES_EndValue_268()",
					"Exit:"+ret);
		
		//Return the result
		return ret;

	}


	/**
	 * Refreshes the KPI Values and KPI Range Values for the Total_Claims_In_NV KPI.
	 * This is executed at the start of the getters for the 
	 * KPI values/target and range start/end values, but only if this has not been executed previously.
	 * 
	 * @throws OMRuntimeException when the KPI Bean cannot be refreshed and
	 * an overriding MC Exception Policy (action) has been applied. The
	 * severity of the exception may be lower if the MCExceptionPolicy specifies
	 *  a lower severity.
	 * 
	 */
	public void refreshK_Total_Claims_In_NV()
		throws OMRuntimeException {

		// METHOD ends with a space, so the log records for this method carry a trailing blank in
		// the method name.
		final String METHOD = "refreshK_Total_Claims_In_NV() ";

		//Entry Log
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");

		/*
		 * Refresh the KPI Bean through the KPI access object
		 */
		try {
			// The current bean is passed in, and it is null on the first call. The returned bean
			// replaces it. This exception is the SPI KpiAccessException, not the server one
			// imported above. Whatever the policy handler does, execution is then stopped with
			// StopFurtherExecutionException.
			K_Total_Claims_In_NVKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Claims_In_NVKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			//Create the KPIExecutionInformation
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Claims_In_NV", "Total_Claims_In_NV");

			/*
			 * Apply exception policy and throw exception
			 */
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this
					.getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
					
			// Stop further execution
			throw new StopFurtherExecutionException(e);
		}


		//Check for Null KPI Bean
		if (K_Total_Claims_In_NVKpiBean == null){
			//Create the KPIExecutionInformation
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Claims_In_NV", "Total_Claims_In_NV");
			
			//Create the exception (convert here into runtime exception)
			KpiAccessException e = new KpiAccessException("KPI Bean was null");

			
			/*
			 * Apply exception policy and throw exception
			 */
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this
					.getConfig(), e, execInfo, null, getCurrentEvent(), logger,
					LOGGER_NAME);
			
			// Stop further execution
			throw new StopFurtherExecutionException(e);
		}

		//Log the fact that it has been executed
		if(logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ProcessClaim/Total_Claims_In_NV");

		//Exit Log
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Exit");
	}


	/**
	 * Accesses the current value of the Total_Claims_In_NV KPI from the KPI Bean.
	 * A null value is passed to the MC exception policy.
	 * 
	 * @throws OMRuntimeException when the KPI value cannot be retrieved and
	 * an overriding MC Exception Policy (action) has been applied. The
	 * severity of the exception may be lower if the MCExceptionPolicy specifies
	 *  a lower severity.
	 */
	public XsDecimal getK_Total_Claims_In_NV() throws OMRuntimeException{
		// Reads the KPI value itself. Unlike the range getters, no range lookup is involved.
		final String METHOD = "getK_Total_Claims_In_NV()";

		//Entry Log
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");

		/*
		 * Refresh the KPI Bean if this has not yet been done.
		 */
		if(K_Total_Claims_In_NVKpiBeanNeedsRefresh){
			// Once this returns, the NV bean field is non-null. The refresh throws rather than
			// leave it null, and this is the only place the field is assigned.
			this.refreshK_Total_Claims_In_NV();
			K_Total_Claims_In_NVKpiBeanNeedsRefresh = false;
		}

		//Extract the value from the KPI Bean. 
		//Set it to null for default cases when the value is null.
		XsDecimal ret = null;
		// A null KPI value is reported through handleKpiValueNullThrowable and then returned as
		// null, unless that handler throws.
		BigDecimal value = null;


		//Get data	
		value = K_Total_Claims_In_NVKpiBean.getKpiValue();

		//Check for a good KPI value
		if(value !=null){
			// FINER messages use CLASSNAME as the source class, while entry and exit records use
			// LOGGER_NAME.
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			
			//Do the return. 
			ret = new XsDecimal(value);

		} else {
			//KPI Value was null. Return null and apply the exception policy.
			//Create the KPIExecutionInformation
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Claims_In_NV", "Total_Claims_In_NV");

			//Create the exception (convert here into runtime exception)
			KpiAccessException e = new KpiAccessException("KPI value was null");

			/*
			 * Apply exception policy
			 */
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			

		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, 
					METHOD,"Exit:"+ret);
		
		//Return the result
		return ret;
	}


	/**
	 * Accesses the target value for the Total_Claims_In_NV KPI from the KPI Bean.
	 * A null target value is passed to the MC exception policy.
	 * 
	 * @throws OMRuntimeException when the KPI target value cannot be retrieved and
	 * an overriding MC Exception Policy (action) has been applied. The
	 * severity of the exception may be lower if the MCExceptionPolicy specifies
	 *  a lower severity.
	 * 
	 */
	public XsDecimal getK_Total_Claims_In_NV_Target_121() throws OMRuntimeException{
		// Reads the target straight from the KPI Bean. The target is separate from both the KPI
		// value and the range bounds.
		final String METHOD = "getK_Total_Claims_In_NV_Target_121()";

		//Entry Log
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");

		/*
		 * Refresh the KPI Bean if this has not yet been done.
		 */
		if(K_Total_Claims_In_NVKpiBeanNeedsRefresh){
			// Shares the NV refresh flag with the value and range getters, so all NV getters see
			// one snapshot of the bean.
			this.refreshK_Total_Claims_In_NV();
			K_Total_Claims_In_NVKpiBeanNeedsRefresh = false;
		}

		// Stays null when the target is missing. A missing target is reported through
		// handleKpiTargetValueNullThrowable, not the KPI value null handler.
		XsDecimal ret = null;
		BigDecimal value = null;


		//Get data	
		value = K_Total_Claims_In_NVKpiBean.getTarget();

		//Check for a good KPI value
		if(value !=null){
			// Same trace message text as the value getter, even though this one reads the target.
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			
			//Do the return. 
			ret = new XsDecimal(value);

		} else {

			//Create the KPIExecutionInformation
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Claims_In_NV", "Total_Claims_In_NV");

			//Create the exception (convert here into runtime exception)
			KpiAccessException e = new KpiAccessException("KPI target value was null");

			/*
			 * Apply exception policy
			 */
			MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		

		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, 
					METHOD,"Exit:"+ret);
		
		//Return the result
		return ret;
	}


	/**
	 * Accesses the start value for the Total_Claims_In_NV KPI and the low KPI Range.
	 * 
	 * @throws OMRuntimeException when the KPI Start Value cannot be retrieved and
	 * an overriding MC Exception Policy (action) has been applied. The
	 * severity of the exception may be lower if the MCExceptionPolicy specifies
	 *  a lower severity.
	 * 
	 */
	public XsDecimal getK_Total_Claims_In_NV_KR_Low_538_KS_StartValue_269()
		throws OMRuntimeException {
		// Looks up the "low" range of the NV KPI, unlike the ND getters, which use "high".
		final String METHOD = "getK_Total_Claims_In_NV_KR_Low_538_KS_StartValue_269()";

		//Entry Log
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, 
			"getK_Total_Claims_In_NV_KR_Low_538_KS_StartValue_269()","Entry");

		/*
		 * Refresh the KPI Bean if this has not yet been done.
		 */
		if(K_Total_Claims_In_NVKpiBeanNeedsRefresh){
			// The bean is guaranteed non-null after this call, so getKpiRangeBeans below cannot
			// hit a null bean.
			this.refreshK_Total_Claims_In_NV();
			K_Total_Claims_In_NVKpiBeanNeedsRefresh = false;
		}

		//Attribute/Property data for accessing the current value
		KpiRangeBean kpiRangeBean = null;	


		//Look for the right KPI Range Bean within the KPI Bean
		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_NVKpiBean.getKpiRangeBeans();

		// An empty list leaves kpiRangeBean null. That takes the same path as a missing range: the
		// policy is applied, then execution stops.
		if (kpiRangeBeans != null){
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();

			KpiRangeBean currentKpiRangeBean = null;

			//Loop through the KPI Range Beans to get the correct one
			while (iterator.hasNext()){
				currentKpiRangeBean = iterator.next();
				// Must stay in step with the range id in the NV end value getter, so both bounds
				// come from one range.
				if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_NV/low")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		//Check for null KPI Range Bean
		if (kpiRangeBean == null){
			//Create the KPIExecutionInformation (All KPI Context instance data)
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Claims_In_NV", "Total_Claims_In_NV");

			//Create the KPIRangeExecutionInformation (All KPI Range Context instance data)
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "low", "low");;
			
			//Create the exception (convert here into runtime exception)
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

			/*
			 * Apply exception policy and throw exception
			 */
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					this.getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			
			// Stop further execution
			throw new StopFurtherExecutionException(e);
		}

		//Extract the value from the KPI Range Bean. 
		//Set it to null for default cases when the value is null.
		XsDecimal ret = null;
		// A null start value is reported as a range value null, not a KPI value null, and is
		// returned as null.
		BigDecimal value = null;


		//Get data	
		value = kpiRangeBean.getStartValue();

		//Check for a good KPI value
		if(value !=null){
			// Logs the raw BigDecimal before it is wrapped in XsDecimal.
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, 
					"getK_Total_Claims_In_NV_KR_Low_538_KS_StartValue_269()", "KPI Value received from KPI Bean=" + value);
			
			//Do the return. 
			ret = new XsDecimal(value);

		} else {
			//KPI Value was null. Return null and apply the exception policy.
			//Create the KPIExecutionInformation
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Claims_In_NV", "Total_Claims_In_NV");

			//Create the exception (convert here into runtime exception)
			KpiAccessException e = new KpiAccessException("KPI range value was null");

			/*
			 * Apply exception policy
			 */
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			

		}

		// Exit logging reports the wrapped value, or null when the policy let execution continue.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, 
					"getK_Total_Claims_In_NV_KR_Low_538_KS_StartValue_269()",
					"Exit:"+ret);
		
		//Return the result
		return ret;

	}


	/**
	 * Accesses the end value for the Total_Claims_In_NV KPI and the low KPI Range.
	 * 
	 * @throws OMRuntimeException when the KPI End Value cannot be retrieved and
	 * an overriding MC Exception Policy (action) has been applied. The
	 * severity of the exception may be lower if the MCExceptionPolicy specifies
	 *  a lower severity.
	 * 
	 */
	public XsDecimal getK_Total_Claims_In_NV_KR_Low_538_ES_EndValue_269()
		throws OMRuntimeException {
		// Returns the end bound of the same NV "low" range that the start value getter reads.
		final String METHOD = "getK_Total_Claims_In_NV_KR_Low_538_ES_EndValue_269()";

		//Entry Log
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, 
			"getK_Total_Claims_In_NV_KR_Low_538_ES_EndValue_269()","Entry");

		/*
		 * Refresh the KPI Bean if this has not yet been done.
		 */
		if(K_Total_Claims_In_NVKpiBeanNeedsRefresh){
			// If the start value getter already ran, this skips the refresh and reuses the cached
			// bean.
			this.refreshK_Total_Claims_In_NV();
			K_Total_Claims_In_NVKpiBeanNeedsRefresh = false;
		}

		//Attribute/Property data for accessing the current value
		KpiRangeBean kpiRangeBean = null;	


		//Look for the right KPI Range Bean within the KPI Bean
		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_NVKpiBean.getKpiRangeBeans();

		// The null list check protects against a bean with no ranges.
		if (kpiRangeBeans != null){
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();

			KpiRangeBean currentKpiRangeBean = null;

			//Loop through the KPI Range Beans to get the correct one
			while (iterator.hasNext()){
				currentKpiRangeBean = iterator.next();
				// Exact match on the full model path, so a prefix or a different KPI never
				// matches.
				if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_NV/low")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		//Check for null KPI Range Bean
		if (kpiRangeBean == null){
			//Create the KPIExecutionInformation (All KPI Context instance data)
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Claims_In_NV", "Total_Claims_In_NV");

			//Create the KPIRangeExecutionInformation (All KPI Range Context instance data)
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "low", "low");;
			
			//Create the exception (convert here into runtime exception)
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

			/*
			 * Apply exception policy and throw exception
			 */
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					this.getConfig(), e, execInfo, null, getCurrentEvent(),
					logger, LOGGER_NAME);
			
			// Stop further execution
			throw new StopFurtherExecutionException(e);
		}

		//Extract the value from the KPI Range Bean. 
		//Set it to null for default cases when the value is null.
		XsDecimal ret = null;
		// A null end value here means the range exists but has no end bound configured in the
		// bean.
		BigDecimal value = null;


		//Get data	
		value = kpiRangeBean.getEndValue();

		//Check for a good KPI value
		if(value !=null){
			// Logged with CLASSNAME, not LOGGER_NAME, like the other FINER value traces.
			if(logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, 
					"getK_Total_Claims_In_NV_KR_Low_538_ES_EndValue_269()", "KPI Value received from KPI Bean=" + value);
			
			//Do the return. 
			ret = new XsDecimal(value);

		} else {
			//KPI Value was null. Return null and apply the exception policy.
			//Create the KPIExecutionInformation
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Claims_In_NV", "Total_Claims_In_NV");

			//Create the exception (convert here into runtime exception)
			KpiAccessException e = new KpiAccessException("KPI range value was null");

			/*
			 * Apply exception policy
			 */
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			

		}

		// Reaching this point means the range bean was found; only the value itself may be null.
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, 
					"getK_Total_Claims_In_NV_KR_Low_538_ES_EndValue_269()",
					"Exit:"+ret);
		
		//Return the result
		return ret;

	}


}
