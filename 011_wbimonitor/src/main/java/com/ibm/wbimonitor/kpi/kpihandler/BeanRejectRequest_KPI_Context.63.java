/*
 * Serves one KPI's current value, target and the start and end of two named ranges, all read from
 * a single cached KPI bean fetched through kpiAccess. Every getter first calls the refresh method
 * while the needs-refresh flag is set, and clears the flag only after the refresh returns, so
 * later calls on the same object share one successful refresh. Refresh failures and missing range
 * entries are reported through MCExceptionHandler and then end in StopFurtherExecutionException,
 * which halts the current evaluation. A null value, target or boundary is also reported, but the
 * getter throws nothing of its own after that and returns null if the handler returns.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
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

/*
 * Accessors and refresh logic for the reject-request-ratio KPI in the District of Columbia,
 * including its target and its attention and warning range boundaries, all read through a KPI bean.
 */
public class BeanRejectRequest_KPI_Context
	extends BaseBeanRejectRequest_KPI_Context
	implements RejectRequest_KPI_Context
{

	/**
	 * Holds the runtime class name, so a subclass instance logs under its own name. It is the
	 * source-class argument for the FINER messages, while LOGGER_NAME is used for entry and exit
	 * tracing.
	 */
	private final String CLASSNAME = getClass().getName();
	/**
	 * Passed as the source-class argument of the FINEST entry and exit traces and to every
	 * MCExceptionHandler call, so the handlers log under this name.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	/**
	 * Shared by all instances; the second argument names the resource bundle the logger uses to
	 * localize messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Must be assigned before the first getter or refresh runs, because refresh dereferences it to
	 * fetch the bean.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Null until the first refresh. Afterwards it holds the bean returned by kpiAccess, and every
	 * getter reads the value, target and range list from it.
	 */
	private KpiBean K_Reject_Request_Ratio_In_DCKpiBean = null;
	/**
	 * Starts true so the first getter triggers a refresh. A getter sets it false only after
	 * refresh returns without throwing, so a failed refresh is tried again on the next call.
	 */
	private Boolean K_Reject_Request_Ratio_In_DCKpiBeanNeedsRefresh = true;

	/**
	 * Replaces the cached bean with the result from kpiAccess. Both an access failure and a null
	 * result end in StopFurtherExecutionException, so on a normal return the cached bean is
	 * non-null.
	 */
	public void refreshK_Reject_Request_Ratio_In_DC()
			throws OMRuntimeException {
		String METHOD = "refreshK_Reject_Request_Ratio_In_DC() ";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}


		try{
	      // The current bean, null on the very first call, is handed to kpiAccess, and the field
	      // is overwritten with whatever it returns.
	      K_Reject_Request_Ratio_In_DCKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Reject_Request_Ratio_In_DCKpiBean);
		} catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException kae){
			// execution information, then kind of object the execution is for, and then object (if it exists), 
			// followed by event name
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), 
				"District of Columbia Rejected Requests", 
				"Reject_request_ratio_in_DC"); 
		   	// The handler reports the failure with this KPI's execution context and the current
		   	// event. The throw after it runs in every case, stopping further execution with the
		   	// original access exception as its cause.
		   	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), 
					kae, 
					execInfo, 
					null,
					getCurrentEvent(), 
					logger, 
					LOGGER_NAME);
		    throw new StopFurtherExecutionException(kae);			
		}
		// A null result would make every getter fail when it dereferences the bean, so it is
		// treated like an access failure.
		if(K_Reject_Request_Ratio_In_DCKpiBean == null){
			// execution information, then kind of object the execution is for, and then object (if it exists), 
			// followed by event name
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), 
				"District of Columbia Rejected Requests", 
				"Reject_request_ratio_in_DC"); 
			// Wraps the condition in the server-side KpiAccessException, a different class from
			// the SPI exception caught above, so the same handler can report it.
			KpiAccessException recklesslyThrown = new KpiAccessException("KPI Bean was null");
		   	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
					getConfig(), 
					recklesslyThrown, 
					execInfo, 
					null,
					getCurrentEvent(), 
					logger, 
					LOGGER_NAME);
		    // Thrown after reporting, with the synthetic exception as its cause, so callers see
		    // the same StopFurtherExecutionException type as for an access failure.
		    throw new StopFurtherExecutionException(recklesslyThrown);
		}
		
		// The isLoggable guards avoid building message strings when the level is off.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean="
					+ "/HealthcarePayer"
					+"/Reject_request_ratio_in_DC");
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

		return;
	}

	/**
	 * Returns the KPI's current value as an XsDecimal, refreshing the bean first if needed. For
	 * example, a bean value of 0.25 yields an XsDecimal built from 0.25, which is then logged
	 * after "Exit:".
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_DC()
			throws OMRuntimeException {
		String METHOD = "getK_Reject_Request_Ratio_In_DC()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// Only the first call, or the first call after a failed refresh, goes to kpiAccess; later
		// calls on this object read the cached bean.
		if(K_Reject_Request_Ratio_In_DCKpiBeanNeedsRefresh){
			refreshK_Reject_Request_Ratio_In_DC();
			K_Reject_Request_Ratio_In_DCKpiBeanNeedsRefresh = false;
		}


		XsDecimal ret = null;
		BigDecimal value = null;

				// The bean is non-null here because refresh either leaves a non-null bean or
				// throws.
				value = K_Reject_Request_Ratio_In_DCKpiBean.getKpiValue();					
				if(value != null){
					if (logger.isLoggable(WsLevel.FINER)) {
							logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="
									+ value);
					}
					ret = new XsDecimal( value );
				}
				else{					// execution information, then kind of object the execution is for, and then object (if it exists), 
					// followed by event name
					KPIExecutionInformation execInfo = new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(), 
						"District of Columbia Rejected Requests", 
						"Reject_request_ratio_in_DC");
					// Unlike the refresh path, no StopFurtherExecutionException follows the
					// handler call, so if the handler returns normally, ret stays null and the
					// method returns null.
					KpiAccessException recklesslyThrown = new KpiAccessException("KPI value was null");
	
				   	MCExceptionHandler.handleKpiValueNullThrowable(
							getConfig(), 
							recklesslyThrown, 
							execInfo, 
							null,
							getCurrentEvent(), 
							logger, 
							LOGGER_NAME);
				}		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// Returns null only when the value was null and the handler did not throw.
		return ret;
	}

	/**
	 * Same flow as the value getter, but reads the bean's target; a null target goes to the
	 * target-specific handler.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_DC_Target_244()
			throws OMRuntimeException {
		String METHOD = "getK_Reject_Request_Ratio_In_DC_Target_244()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if(K_Reject_Request_Ratio_In_DCKpiBeanNeedsRefresh){
			refreshK_Reject_Request_Ratio_In_DC();
			K_Reject_Request_Ratio_In_DCKpiBeanNeedsRefresh = false;
		}


		XsDecimal ret = null;
		BigDecimal value = null;

				value = K_Reject_Request_Ratio_In_DCKpiBean.getTarget();					
				if(value != null){
					if (logger.isLoggable(WsLevel.FINER)) {
							logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="
									+ value);
					}
					ret = new XsDecimal( value );
				}
				else{					// execution information, then kind of object the execution is for, and then object (if it exists), 
					// followed by event name
					KPIExecutionInformation execInfo = new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(), 
						"District of Columbia Rejected Requests", 
						"Reject_request_ratio_in_DC");
					KpiAccessException recklesslyThrown = new KpiAccessException("KPI target value was null");
	
				   	// If this handler returns, the method returns null for the target.
				   	MCExceptionHandler.handleKpiTargetValueNullThrowable(
							getConfig(), 
							recklesslyThrown, 
							execInfo, 
							null,
							getCurrentEvent(), 
							logger, 
							LOGGER_NAME);
				}		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Returns the start of the attention range. The bean's range list is searched for the entry
	 * whose id is the attention path, and that entry's start value is wrapped as an XsDecimal.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_DC_KR_Attention_1448_KS_StartValue_724()
			throws OMRuntimeException {
		String METHOD = "getK_Reject_Request_Ratio_In_DC_KR_Attention_1448_KS_StartValue_724()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if(K_Reject_Request_Ratio_In_DCKpiBeanNeedsRefresh){
			refreshK_Reject_Request_Ratio_In_DC();
			K_Reject_Request_Ratio_In_DCKpiBeanNeedsRefresh = false;
		}

		// need the object for this context
		KpiRangeBean kpiRangeBean = null;
		// The range list comes from the cached bean, so it reflects the last successful refresh.
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_DCKpiBean.getKpiRangeBeans(); 
		if(kpiRangeBeans!= null){
			// Linear search that stops at the first matching id, so any later entry with the same
			// id is ignored. For a list whose ids are the warning path followed by the attention
			// path, the second entry is chosen.
			for(KpiRangeBean currentKpiRangeBean: kpiRangeBeans){
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_DC/attention")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}				
			}
		}

		// Reached when the list is null, empty or has no attention entry. Unlike a null boundary
		// value, this case stops execution.
		if(kpiRangeBean==null){
			// execution information, then kind of object the execution is for, and then object (if it exists), 
			// followed by event name
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), 
				"District of Columbia Rejected Requests", 
				"Reject_request_ratio_in_DC");
			// Adds the range identity to the KPI context, so the report names the range that was
			// missing.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException recklesslyThrown = new KpiAccessException("KPI Range Bean was null");
		   	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), 
					recklesslyThrown, 
					execInfo, 
					null,
					getCurrentEvent(), 
					logger, 
					LOGGER_NAME);
		    // Stops the current evaluation. The refresh flag is already cleared, so the next call
		    // reuses the same bean without fetching it again.
		    throw new StopFurtherExecutionException(recklesslyThrown);
		}

		XsDecimal ret = null;
		BigDecimal value = null;

				// The start value may be null even when the range exists; that case is reported
				// but does not stop execution.
				value = kpiRangeBean.getStartValue();					
				if(value != null){
					if (logger.isLoggable(WsLevel.FINER)) {
							logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="
									+ value);
					}
					ret = new XsDecimal( value );
				}
				else{	// execution information, then kind of object the execution is for, and then object (if it exists), 
					// followed by event name
					KPIExecutionInformation execInfo = new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(), 
						"District of Columbia Rejected Requests", 
						"Reject_request_ratio_in_DC");
					KpiAccessException recklesslyThrown = new KpiAccessException("KPI range value was null");
				   	// Uses the range-value handler with plain KPI execution information, without
				   	// the range identity that the missing-range case adds.
				   	MCExceptionHandler.handleKpiRangeValueNullThrowable(
							getConfig(), 
							recklesslyThrown, 
							execInfo, 
							null,
							getCurrentEvent(), 
							logger, 
							LOGGER_NAME);
				}		

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Performs the same lookup of the attention range as the start-value getter, but returns its
	 * end value.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_DC_KR_Attention_1448_ES_EndValue_724()
			throws OMRuntimeException {
		String METHOD = "getK_Reject_Request_Ratio_In_DC_KR_Attention_1448_ES_EndValue_724()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if(K_Reject_Request_Ratio_In_DCKpiBeanNeedsRefresh){
			refreshK_Reject_Request_Ratio_In_DC();
			K_Reject_Request_Ratio_In_DCKpiBeanNeedsRefresh = false;
		}

		// need the object for this context
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_DCKpiBean.getKpiRangeBeans(); 
		if(kpiRangeBeans!= null){
			for(KpiRangeBean currentKpiRangeBean: kpiRangeBeans){
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_DC/attention")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}				
			}
		}

		if(kpiRangeBean==null){
			// execution information, then kind of object the execution is for, and then object (if it exists), 
			// followed by event name
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), 
				"District of Columbia Rejected Requests", 
				"Reject_request_ratio_in_DC");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException recklesslyThrown = new KpiAccessException("KPI Range Bean was null");
		   	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), 
					recklesslyThrown, 
					execInfo, 
					null,
					getCurrentEvent(), 
					logger, 
					LOGGER_NAME);
		    throw new StopFurtherExecutionException(recklesslyThrown);
		}

		XsDecimal ret = null;
		BigDecimal value = null;

				// Reads the end boundary of the same attention range; a null end is reported and
				// leads to a null return if the handler returns.
				value = kpiRangeBean.getEndValue();					
				if(value != null){
					if (logger.isLoggable(WsLevel.FINER)) {
							logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="
									+ value);
					}
					ret = new XsDecimal( value );
				}
				else{	// execution information, then kind of object the execution is for, and then object (if it exists), 
					// followed by event name
					KPIExecutionInformation execInfo = new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(), 
						"District of Columbia Rejected Requests", 
						"Reject_request_ratio_in_DC");
					KpiAccessException recklesslyThrown = new KpiAccessException("KPI range value was null");
				   	MCExceptionHandler.handleKpiRangeValueNullThrowable(
							getConfig(), 
							recklesslyThrown, 
							execInfo, 
							null,
							getCurrentEvent(), 
							logger, 
							LOGGER_NAME);
				}		

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Looks up the warning range instead of the attention range and returns its start value; the
	 * missing-range report is tagged "warning".
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_DC_KR_Warning_1450_KS_StartValue_725()
			throws OMRuntimeException {
		String METHOD = "getK_Reject_Request_Ratio_In_DC_KR_Warning_1450_KS_StartValue_725()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if(K_Reject_Request_Ratio_In_DCKpiBeanNeedsRefresh){
			refreshK_Reject_Request_Ratio_In_DC();
			K_Reject_Request_Ratio_In_DCKpiBeanNeedsRefresh = false;
		}

		// need the object for this context
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_DCKpiBean.getKpiRangeBeans(); 
		if(kpiRangeBeans!= null){
			for(KpiRangeBean currentKpiRangeBean: kpiRangeBeans){
				// Both warning getters compare against this same literal, so for an unchanged list
				// they always read the boundaries of one range entry.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_DC/warning")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}				
			}
		}

		if(kpiRangeBean==null){
			// execution information, then kind of object the execution is for, and then object (if it exists), 
			// followed by event name
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), 
				"District of Columbia Rejected Requests", 
				"Reject_request_ratio_in_DC");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException recklesslyThrown = new KpiAccessException("KPI Range Bean was null");
		   	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), 
					recklesslyThrown, 
					execInfo, 
					null,
					getCurrentEvent(), 
					logger, 
					LOGGER_NAME);
		    throw new StopFurtherExecutionException(recklesslyThrown);
		}

		XsDecimal ret = null;
		BigDecimal value = null;

				value = kpiRangeBean.getStartValue();					
				if(value != null){
					if (logger.isLoggable(WsLevel.FINER)) {
							logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="
									+ value);
					}
					ret = new XsDecimal( value );
				}
				else{	// execution information, then kind of object the execution is for, and then object (if it exists), 
					// followed by event name
					KPIExecutionInformation execInfo = new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(), 
						"District of Columbia Rejected Requests", 
						"Reject_request_ratio_in_DC");
					KpiAccessException recklesslyThrown = new KpiAccessException("KPI range value was null");
				   	MCExceptionHandler.handleKpiRangeValueNullThrowable(
							getConfig(), 
							recklesslyThrown, 
							execInfo, 
							null,
							getCurrentEvent(), 
							logger, 
							LOGGER_NAME);
				}		

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Returns the warning range's end value, using the same search, checks and null handling as
	 * the other range getters.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_DC_KR_Warning_1450_ES_EndValue_725()
			throws OMRuntimeException {
		String METHOD = "getK_Reject_Request_Ratio_In_DC_KR_Warning_1450_ES_EndValue_725()";

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if(K_Reject_Request_Ratio_In_DCKpiBeanNeedsRefresh){
			refreshK_Reject_Request_Ratio_In_DC();
			K_Reject_Request_Ratio_In_DCKpiBeanNeedsRefresh = false;
		}

		// need the object for this context
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_DCKpiBean.getKpiRangeBeans(); 
		if(kpiRangeBeans!= null){
			for(KpiRangeBean currentKpiRangeBean: kpiRangeBeans){
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_DC/warning")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}				
			}
		}

		if(kpiRangeBean==null){
			// execution information, then kind of object the execution is for, and then object (if it exists), 
			// followed by event name
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
				getKPIContextDefinitionExecutionInformation(), 
				"District of Columbia Rejected Requests", 
				"Reject_request_ratio_in_DC");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException recklesslyThrown = new KpiAccessException("KPI Range Bean was null");
		   	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
					getConfig(), 
					recklesslyThrown, 
					execInfo, 
					null,
					getCurrentEvent(), 
					logger, 
					LOGGER_NAME);
		    throw new StopFurtherExecutionException(recklesslyThrown);
		}

		XsDecimal ret = null;
		BigDecimal value = null;

				// Reads the end boundary; for a warning range from 0.1 to 0.2, this returns an
				// XsDecimal built from 0.2.
				value = kpiRangeBean.getEndValue();					
				if(value != null){
					if (logger.isLoggable(WsLevel.FINER)) {
							logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="
									+ value);
					}
					ret = new XsDecimal( value );
				}
				else{	// execution information, then kind of object the execution is for, and then object (if it exists), 
					// followed by event name
					KPIExecutionInformation execInfo = new KPIExecutionInformation(
						getKPIContextDefinitionExecutionInformation(), 
						"District of Columbia Rejected Requests", 
						"Reject_request_ratio_in_DC");
					KpiAccessException recklesslyThrown = new KpiAccessException("KPI range value was null");
				   	MCExceptionHandler.handleKpiRangeValueNullThrowable(
							getConfig(), 
							recklesslyThrown, 
							execInfo, 
							null,
							getCurrentEvent(), 
							logger, 
							LOGGER_NAME);
				}		

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// ret is null here only if the end value was null and the handler returned normally.
		return ret;
	}

}
