/*
 * Serves the start and end values of the acceptable, warning and attention ranges of one KPI as
 * XsDecimal, and refreshes the target ranges of a second KPI through kpiAccess. Before its lookup,
 * each range getter calls refreshK_Total_No_Of_Reject_Request_In_MT if the shared refresh flag is
 * still true, then clears the flag. Later getters on the same instance therefore reuse the bean
 * held in K_Total_No_Of_Reject_Request_In_MTKpiBean. Each getter scans that bean's range list for
 * a fixed range id, reads one bound and wraps it. Failures are passed to MCExceptionHandler along
 * with KPI or range execution information, and a missing bean or range also ends processing with
 * StopFurtherExecutionException.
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

/**
 * Implements RejectRequest_KPI_Context. The inherited getConfig, getCurrentEvent and
 * getKPIContextDefinitionExecutionInformation supply the context that every failure report here
 * passes to MCExceptionHandler.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements
		RejectRequest_KPI_Context {
	
	/*
	 * The name of this class, used for logging.
	 */
	private final String CLASSNAME =
		((Object) this).getClass().getName();

	/*
	 * The logger name that will be used for logging messages.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	
	/*
	 * The Logger object that will be used for logging messages.
	 */
	private static Logger logger = 
			Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
					"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/*
	 * The kpiAccess object used to access KPI values.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Holds the KPI bean whose range list every getter below searches. It is read only after the
	 * refresh step has run for this instance.
	 */
	private KpiBean  K_Total_No_Of_Reject_Request_In_MTKpiBean= null;
	/**
	 * Starts true, so the first getter call on an instance triggers the refresh. Each getter sets
	 * it false right after, and nothing in this class sets it true again, so one refresh serves
	 * every later getter call. Because it is a boxed Boolean, each if test unboxes it.
	 */
	private Boolean  K_Total_No_Of_Reject_Request_In_MTKpiBeanNeedsRefresh = true; 
    /**
     * Replaced by the result of kpiAccess.refreshKpiValueTargetRanges. Its current value, null at
     * first, is passed in as the argument to that same call.
     */
    private KpiBean  K_Total_No_Of_Reject_Request_In_PAKpiBean= null; 


    /**
     * Returns the end value of the range whose id ends in "/acceptable". The result is null only
     * when that range exists, its end value is null and the null-value handler returns instead of
     * throwing. A missing range never returns normally.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_MT_KR_Acceptable_1790_ES_EndValue_895()
			throws OMRuntimeException {
		
		// Names this method in the entry, value and exit trace records.
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_MT_KR_Acceptable_1790_ES_EndValue_895()";
		
		// Trace the entry into this method
		if (logger.isLoggable(WsLevel.FINEST)) {
			 // Entry and exit traces use LOGGER_NAME as the source class, while the value trace
			 // uses CLASSNAME. Both go to the same static logger and resource bundle.
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
						"Entry");
		}
		
		// The refresh has to come before the range lookup. Clearing the flag afterwards means the
		// remaining getters skip it.
		if (K_Total_No_Of_Reject_Request_In_MTKpiBeanNeedsRefresh) {
			// Refresh the KPI bean, and record that is has been done
			refreshK_Total_No_Of_Reject_Request_In_MT();
			// Set only after the refresh call returns. If the refresh throws, the flag stays true
			// and the next getter call retries it.
			K_Total_No_Of_Reject_Request_In_MTKpiBeanNeedsRefresh = false;
		}
			
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_MTKpiBean.getKpiRangeBeans();
		// A null list is handled like an empty one: both leave kpiRangeBean null and lead to the
		// missing-range branch.
		if( kpiRangeBeans != null ) {
			// The iterator is raw, hence the explicit cast to KpiRangeBean on each element.
			Iterator itr = kpiRangeBeans.iterator();
			while( itr.hasNext() ) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)itr.next();
				// Only the first range with a matching id is used. For example, a list holding a
				// warning range and then an acceptable range stops at the second element, and any
				// later duplicate of the same id is ignored.
				if( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_MT/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
			
		// Reached when the list is null, empty or holds no acceptable range. The failure is
		// reported with range-level information, then processing stops with
		// StopFurtherExecutionException whatever the handler did.
		if( kpiRangeBean == null ) {
			KPIExecutionInformation kpiExecInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					"Total Reject Requests in MT","Total_No._of_Reject_Request_in_MT");
			// Wraps the KPI-level information with the range name and id, both given as
			// "acceptable", so the report shows which range was missing.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable","acceptable");
			// This KpiAccessException is the server-side exception type. It is built only to carry
			// the message to the handler and to serve as the cause of the stop exception.
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			// Handle the exception.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Throw a Stop further processing exception.
			throw new StopFurtherExecutionException(e);
		}
		
		
		XsDecimal ret = null;
		BigDecimal value = null;
		
		// Reads the end bound here. The warning and attention getters come in start/end pairs that
		// differ only in this call.
		value = kpiRangeBean.getEndValue();
				
		// A null bound is reported with KPI-level information only, and unlike the missing-range
		// case no stop exception follows. If the handler returns, ret stays null and null is
		// returned.
		if ( value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				 logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
		                    "KPI Value received from KPI Bean=" + value);
			}
			// For example, a stored end value of 25 produces the FINER trace "KPI Value received
			// from KPI Bean=25" and then an XsDecimal built from that BigDecimal.
			ret = new XsDecimal(value);
			
			
		}
		else {
			KPIExecutionInformation execInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
						"Total Reject Requests in MT","Total_No._of_Reject_Request_in_MT");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			//Handle the null KPI range value.
	        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    }
		
		// Trace the exit from this method.
		if (logger.isLoggable(WsLevel.FINEST)) {
			 // The exit trace prints ret, so "Exit:null" marks the path where the bound was null.
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
						"Exit:" + ret );
		}
		
		// Return the value of the KPI.
		return ret;
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_MT_KR_Warning_1792_KS_StartValue_896()
			throws OMRuntimeException {
		
		// Follows the same flow as the acceptable getter, but selects the range whose id ends in
		// "/warning" and reads its start value.
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_MT_KR_Warning_1792_KS_StartValue_896()";
		
		// Trace the entry into this method
		if (logger.isLoggable(WsLevel.FINEST)) {
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
						"Entry");
		}
		
		// Shares the refresh flag with the other getters, so whichever of them runs first on this
		// instance performs the only refresh.
		if (K_Total_No_Of_Reject_Request_In_MTKpiBeanNeedsRefresh) {
			// Refresh the KPI bean, and record that is has been done
			refreshK_Total_No_Of_Reject_Request_In_MT();
			K_Total_No_Of_Reject_Request_In_MTKpiBeanNeedsRefresh = false;
		}
			
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_MTKpiBean.getKpiRangeBeans();
		if( kpiRangeBeans != null ) {
			Iterator itr = kpiRangeBeans.iterator();
			while( itr.hasNext() ) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)itr.next();
				// Uses the same id as the warning end getter, so both bounds come from one range
				// bean. With start 10 and end 20 stored, this returns 10 and its pair returns 20.
				if( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_MT/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
			
		if( kpiRangeBean == null ) {
			KPIExecutionInformation kpiExecInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					"Total Reject Requests in MT","Total_No._of_Reject_Request_in_MT");
			// The range information gives "warning" as both name and id for the failure report.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning","warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			// Handle the exception.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Throw a Stop further processing exception.
			throw new StopFurtherExecutionException(e);
		}
		
		
		XsDecimal ret = null;
		BigDecimal value = null;
		
		// Reading the start value rather than the end value is the only difference from the next
		// getter.
		value = kpiRangeBean.getStartValue();
				
		if ( value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				 logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
		                    "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
			
			
		}
		else {
			KPIExecutionInformation execInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
						"Total Reject Requests in MT","Total_No._of_Reject_Request_in_MT");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			//Handle the null KPI range value.
	        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    }
		
		// Trace the exit from this method.
		if (logger.isLoggable(WsLevel.FINEST)) {
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
						"Exit:" + ret );
		}
		
		// Return the value of the KPI.
		return ret;
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_MT_KR_Warning_1792_ES_EndValue_896()
			throws OMRuntimeException {
		
		// Reads the end bound of the warning range. The list is searched again on each call rather
		// than reusing a range found earlier, so lookup cost grows with the number of ranges.
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_MT_KR_Warning_1792_ES_EndValue_896()";
		
		// Trace the entry into this method
		if (logger.isLoggable(WsLevel.FINEST)) {
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
						"Entry");
		}
		
		if (K_Total_No_Of_Reject_Request_In_MTKpiBeanNeedsRefresh) {
			// Refresh the KPI bean, and record that is has been done
			refreshK_Total_No_Of_Reject_Request_In_MT();
			K_Total_No_Of_Reject_Request_In_MTKpiBeanNeedsRefresh = false;
		}
			
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_MTKpiBean.getKpiRangeBeans();
		if( kpiRangeBeans != null ) {
			Iterator itr = kpiRangeBeans.iterator();
			while( itr.hasNext() ) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)itr.next();
				// Matches the same warning range that the start getter selects.
				if( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_MT/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
			
		if( kpiRangeBean == null ) {
			KPIExecutionInformation kpiExecInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					"Total Reject Requests in MT","Total_No._of_Reject_Request_in_MT");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning","warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			// Handle the exception.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Throw a Stop further processing exception.
			throw new StopFurtherExecutionException(e);
		}
		
		
		XsDecimal ret = null;
		BigDecimal value = null;
		
		// End bound of the warning range. A null here is reported but does not stop processing.
		value = kpiRangeBean.getEndValue();
				
		if ( value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				 logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
		                    "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
			
			
		}
		else {
			KPIExecutionInformation execInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
						"Total Reject Requests in MT","Total_No._of_Reject_Request_in_MT");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			//Handle the null KPI range value.
	        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    }
		
		// Trace the exit from this method.
		if (logger.isLoggable(WsLevel.FINEST)) {
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
						"Exit:" + ret );
		}
		
		// Return the value of the KPI.
		return ret;
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_MT_KR_Attention_1794_KS_StartValue_897()
			throws OMRuntimeException {
		
		// Returns the start value of the range whose id ends in "/attention", following the same
		// lookup, stop and null rules as the getters above.
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_MT_KR_Attention_1794_KS_StartValue_897()";
		
		// Trace the entry into this method
		if (logger.isLoggable(WsLevel.FINEST)) {
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
						"Entry");
		}
		
		if (K_Total_No_Of_Reject_Request_In_MTKpiBeanNeedsRefresh) {
			// Refresh the KPI bean, and record that is has been done
			refreshK_Total_No_Of_Reject_Request_In_MT();
			K_Total_No_Of_Reject_Request_In_MTKpiBeanNeedsRefresh = false;
		}
			
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_MTKpiBean.getKpiRangeBeans();
		if( kpiRangeBeans != null ) {
			Iterator itr = kpiRangeBeans.iterator();
			while( itr.hasNext() ) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)itr.next();
				// The first range with this id wins. The attention end getter matches the same id,
				// so both read one range bean.
				if( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_MT/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
			
		if( kpiRangeBean == null ) {
			KPIExecutionInformation kpiExecInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					"Total Reject Requests in MT","Total_No._of_Reject_Request_in_MT");
			// Range information names "attention" for the missing-range report.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention","attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			// Handle the exception.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Throw a Stop further processing exception.
			throw new StopFurtherExecutionException(e);
		}
		
		
		XsDecimal ret = null;
		BigDecimal value = null;
		
		// Start bound of the attention range. A null is handed to the handler instead of being
		// replaced with a default.
		value = kpiRangeBean.getStartValue();
				
		if ( value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				 logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
		                    "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
			
			
		}
		else {
			KPIExecutionInformation execInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
						"Total Reject Requests in MT","Total_No._of_Reject_Request_in_MT");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			//Handle the null KPI range value.
	        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    }
		
		// Trace the exit from this method.
		if (logger.isLoggable(WsLevel.FINEST)) {
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
						"Exit:" + ret );
		}
		
		// Return the value of the KPI.
		return ret;
	}
	
	
	/**
	 * {@inheritDoc}
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_MT_KR_Attention_1794_ES_EndValue_897()
			throws OMRuntimeException {
		
		// Returns the end value of the attention range, the pair of the previous getter.
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_MT_KR_Attention_1794_ES_EndValue_897()";
		
		// Trace the entry into this method
		if (logger.isLoggable(WsLevel.FINEST)) {
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
						"Entry");
		}
		
		if (K_Total_No_Of_Reject_Request_In_MTKpiBeanNeedsRefresh) {
			// Refresh the KPI bean, and record that is has been done
			refreshK_Total_No_Of_Reject_Request_In_MT();
			K_Total_No_Of_Reject_Request_In_MTKpiBeanNeedsRefresh = false;
		}
			
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_MTKpiBean.getKpiRangeBeans();
		if( kpiRangeBeans != null ) {
			Iterator itr = kpiRangeBeans.iterator();
			while( itr.hasNext() ) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)itr.next();
				// Same id as the attention start getter.
				if( currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_MT/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
			
		if( kpiRangeBean == null ) {
			KPIExecutionInformation kpiExecInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
					"Total Reject Requests in MT","Total_No._of_Reject_Request_in_MT");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention","attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			// Handle the exception.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// Throw a Stop further processing exception.
			throw new StopFurtherExecutionException(e);
		}
		
		
		XsDecimal ret = null;
		BigDecimal value = null;
		
		// End bound of the attention range.
		value = kpiRangeBean.getEndValue();
				
		if ( value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				 logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
		                    "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
			
			
		}
		else {
			// Only KPI-level information is built here, because the range itself was found and
			// only its bound is missing.
			KPIExecutionInformation execInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
						"Total Reject Requests in MT","Total_No._of_Reject_Request_in_MT");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			//Handle the null KPI range value.
	        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	    }
		
		// Trace the exit from this method.
		if (logger.isLoggable(WsLevel.FINEST)) {
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
						"Exit:" + ret );
		}
		
		// Return the value of the KPI.
		return ret;
	}
	
	



	/**
	 * {@inheritDoc}
	 */
	public void refreshK_Total_No_Of_Reject_Request_In_PA()
			throws OMRuntimeException {
		
		// The trailing space in this name appears as-is in the trace records.
		final String METHOD = "refreshK_Total_No_Of_Reject_Request_In_PA() ";
		
		// Trace the entry into this method
		if (logger.isLoggable(WsLevel.FINEST)) {
			 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
						"Entry");
		}

				
				// Unlike the getters, this method has no refresh flag, so every call asks
				// kpiAccess again. It passes the current bean, which is null on the first call,
				// and keeps whatever comes back.
				try {
					// kpiAccess starts null and is not assigned in this class, so a caller must
					// set it before this method runs.
					K_Total_No_Of_Reject_Request_In_PAKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Reject_Request_In_PAKpiBean);
				} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
					// Catches the SPI KpiAccessException, which is a different type from the
					// imported server-side one. The assignment never completed, so the field still
					// holds its previous bean when the failure is reported and rethrown as a stop.
					KPIExecutionInformation execInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
							"Total Reject Requests in PA","Total_No._of_Reject_Request_in_PA");
					// Handle the exception.
				    MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,  execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
					// Throw a Stop further processing exception.
				    throw new StopFurtherExecutionException(e);					
				}
				
				// A null result is handled like an access failure: same handler, then a stop. By
				// this point the field has already been overwritten with null.
				if(K_Total_No_Of_Reject_Request_In_PAKpiBean == null) {
					KPIExecutionInformation execInfo= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
							"Total Reject Requests in PA","Total_No._of_Reject_Request_in_PA");
					KpiAccessException e = new KpiAccessException("KPI Bean was null");
					// Handle the null KPI Bean parameter.
				    MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,  execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
				    
					// Thrown whatever the handler did, so a null bean never leads to a normal
					// return from this method.
					throw new StopFurtherExecutionException(e);	
					
				}
				
				
				// The FINER trace names the KPI by its id path, not by the refreshed bean's
				// content.
				if (logger.isLoggable(WsLevel.FINER)) {
					 logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
			                    "Refreshed KPI Bean="+ "/HealthcarePayer/Total_No._of_Reject_Request_in_PA");
				}
			
				// Trace the exit from this method
				if (logger.isLoggable(WsLevel.FINEST)) {
					 // The exit trace is reached only when the refresh produced a non-null bean.
					 logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,
								"Exit");
				}
	}

	
	
}
