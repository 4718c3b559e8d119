/*
 * Serves KPI numbers to model logic by lazily loading two KPI beans and reading a KPI value, a
 * target, or the start or end of one named range from them. Each getter refreshes its bean once,
 * guarded by a per-bean flag, and later getters on the same instance reuse the cached bean. Range
 * getters scan the bean's range list for an exact range id. A missing range is reported to
 * MCExceptionHandler and then aborts with StopFurtherExecutionException. A null number is
 * reported, and the getter returns null if the handler returns. A failed Colorado refresh is
 * reported and then aborts the same way.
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
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

// Accessors and refresh logic for the California and Colorado reject-request KPI beans:
// reading range start and end values, the KPI value and the target, and refreshing the
// Colorado bean.
public class BeanRejectRequest_KPI_Context 
extends BaseBeanRejectRequest_KPI_Context
implements com.ibm.wbimonitor.kpi.kpihandler.RejectRequest_KPI_Context {

	/**
	 * Taken from the runtime class, so a subclass logs under its own name; only the FINER value
	 * messages use it, while entry, exit and handler calls use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName(); //$NON-NLS-1$
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:"; 
	/**
	 * One static logger is shared by all instances; its messages resolve against the
	 * runtimeMessages resource bundle named here.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages"); //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * Starts null and the Colorado refresh calls it without a check, so it must be assigned before
	 * the first Colorado getter runs, or that call throws NullPointerException.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Cached California bean, read by the two California range getters after their refresh step.
	 */
	private KpiBean K_Reject_Request_Ratio_In_CAKpiBean = null;
	/**
	 * True at construction so the first California getter triggers a refresh; the getters here
	 * only ever clear it, so one refresh serves the rest of the instance's life.
	 */
	private Boolean K_Reject_Request_Ratio_In_CAKpiBeanNeedsRefresh = true;
	/**
	 * Cached Colorado bean; the refresh passes the current object in and stores whatever kpiAccess
	 * returns in its place.
	 */
	private KpiBean K_Reject_Request_Ratio_In_COKpiBean = null;
	/**
	 * Same one-shot guard as the California flag, shared by all four Colorado getters, so
	 * whichever runs first does the refresh.
	 */
	private Boolean K_Reject_Request_Ratio_In_COKpiBeanNeedsRefresh = true;

    /**
     * Returns the start of the California "acceptable" range, refreshing the bean first if needed;
     * a missing range aborts the call, and a null start is reported before null is returned.
     */
    public XsDecimal getK_Reject_Request_Ratio_In_CA_KR_Acceptable_1326_KS_StartValue_663() throws OMRuntimeException {
		String METHOD = "getK_Reject_Request_Ratio_In_CA_KR_Acceptable_1326_KS_StartValue_663()"; //$NON-NLS-1$
	    if (logger.isLoggable(WsLevel.FINEST))			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); 	
	    // The flag is cleared only after the refresh returns normally, so if the refresh throws,
	    // the flag stays true and the next getter tries again.
	    if (K_Reject_Request_Ratio_In_CAKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_CA();
			K_Reject_Request_Ratio_In_CAKpiBeanNeedsRefresh = false; 		// reset rather than get every time
	    }
    	// Relies on the refresh having left a non-null bean here; the bean itself is not checked
    	// before its ranges are read.
    	List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_CAKpiBean.getKpiRangeBeans();
    	KpiRangeBean kpiRangeBean = null;
    	if (kpiRangeBeans != null) {
    		// Linear scan with a case-sensitive exact match on the full range id; the first match
    		// wins, so a duplicated id hides later entries, and a range with a null id would throw
    		// NullPointerException.
    		for (Iterator beanIter = kpiRangeBeans.iterator(); beanIter.hasNext();) {
    			KpiRangeBean currentKpiRangeBean = (KpiRangeBean) beanIter.next();
    			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_CA/acceptable")) { //$NON-NLS-1$
    				kpiRangeBean = currentKpiRangeBean;
    				break;
    			}
    		}
    	}
    	// Reached for a null list, an empty list, or no matching id. The handler gets range-level
    	// information wrapped around the KPI-level information, and the method throws afterwards
    	// whatever the handler does.
    	if (kpiRangeBean == null) {
    		com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation kpiExecInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),  "California Rejected Requests",  "Reject_request_ratio_in_CA");
    		com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation(kpiExecInfo,  "acceptable",  "acceptable");
    		KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
    		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),e, execInfo ,null, this.getCurrentEvent(),logger, LOGGER_NAME);
    		throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
    	}
		// For example, with an "acceptable" range whose start is 0.05, value is 0.05, the FINER
		// log shows it, and the XsDecimal wrapping 0.05 is returned.
		XsDecimal ret=null;
		BigDecimal value = null;
		if (kpiRangeBean != null) {
			value = kpiRangeBean.getStartValue();
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER))		logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean=" + value); 	//$NON-NLS-1$   		
				ret  = new XsDecimal(value);
			}
			else {
				// A null start value does not throw here; it is reported with KPI-level
				// information only, and if the handler returns, ret stays null and null is
				// returned.
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),  "California Rejected Requests",  "Reject_request_ratio_in_CA");
				KpiAccessException e =  new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),e, execInfo ,null, this.getCurrentEvent(),logger, LOGGER_NAME );


			}
		}
		if (logger.isLoggable(WsLevel.FINEST))    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); 	
		return ret;
    }

    


	/**
	 * Same lookup and error handling as the California start getter, but reads the end of the
	 * "acceptable" range; with an end of 0.10 it returns an XsDecimal of 0.10.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_CA_KR_Acceptable_1326_ES_EndValue_663() throws OMRuntimeException {
		String METHOD = "getK_Reject_Request_Ratio_In_CA_KR_Acceptable_1326_ES_EndValue_663()"; //$NON-NLS-1$
	    if (logger.isLoggable(WsLevel.FINEST))			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); 	
	    // Shares the California flag, so if the start getter ran first no second refresh happens
	    // here.
	    if (K_Reject_Request_Ratio_In_CAKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_CA();
			K_Reject_Request_Ratio_In_CAKpiBeanNeedsRefresh = false; 		// reset rather than get every time
	    }
    	List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_CAKpiBean.getKpiRangeBeans();
    	KpiRangeBean kpiRangeBean = null;
    	if (kpiRangeBeans != null) {
    		for (Iterator beanIter = kpiRangeBeans.iterator(); beanIter.hasNext();) {
    			KpiRangeBean currentKpiRangeBean = (KpiRangeBean) beanIter.next();
    			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_CA/acceptable")) { //$NON-NLS-1$
    				kpiRangeBean = currentKpiRangeBean;
    				break;
    			}
    		}
    	}
    	// Missing range is fatal for the call: it is reported first, then
    	// StopFurtherExecutionException propagates to the caller.
    	if (kpiRangeBean == null) {
    		com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation kpiExecInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),  "California Rejected Requests",  "Reject_request_ratio_in_CA");
    		com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation(kpiExecInfo,  "acceptable",  "acceptable");
    		KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
    		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),e, execInfo ,null, this.getCurrentEvent(),logger, LOGGER_NAME);
    		throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
    	}
		XsDecimal ret=null;
		BigDecimal value = null;
		if (kpiRangeBean != null) {
			// Only this line differs from the start getter; everything around it is the same range
			// lookup.
			value = kpiRangeBean.getEndValue();
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER))		logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean=" + value); 	//$NON-NLS-1$   		
				ret  = new XsDecimal(value);
			}
			else {
				// Null end value is reported, but execution continues and the method returns null
				// if the handler returns.
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),  "California Rejected Requests",  "Reject_request_ratio_in_CA");
				KpiAccessException e =  new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),e, execInfo ,null, this.getCurrentEvent(),logger, LOGGER_NAME );


			}
		}
		if (logger.isLoggable(WsLevel.FINEST))    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); 	
		return ret;
    }

    




	/**
	 * Reloads the Colorado bean's value, target and ranges through kpiAccess. It either leaves a
	 * non-null bean in the field or throws StopFurtherExecutionException after reporting the
	 * failure.
	 */
	public void refreshK_Reject_Request_Ratio_In_CO() throws OMRuntimeException{
		String METHOD = "refreshK_Reject_Request_Ratio_In_CO() "; //$NON-NLS-1$
	    if (logger.isLoggable(WsLevel.FINEST))    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); 	
		try {
			// On the first call the field is still null, so null is what gets passed in; the
			// returned object replaces the cache even if it differs from the one passed.
			K_Reject_Request_Ratio_In_COKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Reject_Request_Ratio_In_COKpiBean);
		}
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Catches the checked exception from the kpi.spi package, which is a different type
			// from the KpiAccessException imported above, and reports it against the Colorado KPI
			// before wrapping it.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),  "Colorado Rejected Requests",  "Reject_request_ratio_in_CO");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),e, execInfo ,null, this.getCurrentEvent(),logger, LOGGER_NAME); 
			throw new StopFurtherExecutionException(e);
		}
	    // A null result from kpiAccess is handled like an access failure, so no getter ever
	    // dereferences a null Colorado bean after a successful refresh.
	    if (K_Reject_Request_Ratio_In_COKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),  "Colorado Rejected Requests",  "Reject_request_ratio_in_CO");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),e, execInfo ,null, this.getCurrentEvent(),logger, LOGGER_NAME); 
			throw new StopFurtherExecutionException(e);
		}
		// FINER line logged only after both checks pass, so it marks a refresh that produced a
		// usable bean.
		if (logger.isLoggable(WsLevel.FINER))    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Reject_request_ratio_in_CO"); 	
		if (logger.isLoggable(WsLevel.FINEST))    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); 	
    }

	/**
	 * Returns the current Colorado KPI value, refreshing once per instance; a null value is
	 * reported and null is returned if the handler returns.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_CO() throws OMRuntimeException{
		String METHOD = "getK_Reject_Request_Ratio_In_CO()"; //$NON-NLS-1$
	    if (logger.isLoggable(WsLevel.FINEST))    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); 	
	    if (K_Reject_Request_Ratio_In_COKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_CO();
			K_Reject_Request_Ratio_In_COKpiBeanNeedsRefresh = false;  // reset rather than get every time
	    }
		XsDecimal ret = null;
		BigDecimal value = null;			
		// Safe to dereference without a check because the refresh above throws rather than leave
		// the field null.
		value = K_Reject_Request_Ratio_In_COKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))		logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean=" + value); 	//$NON-NLS-1$ 		
			ret = new XsDecimal(value);
		}
		else {
			// Uses the handler method for a null KPI value, which differs from the range and
			// target variants, so the handler can tell the three cases apart.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),  "Colorado Rejected Requests",  "Reject_request_ratio_in_CO");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(),e, execInfo ,null, this.getCurrentEvent(),logger, LOGGER_NAME ); 
		}
		if (logger.isLoggable(WsLevel.FINEST))    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); 	

		return ret;
	}

	/**
	 * Returns the Colorado KPI target from the same cached bean; a missing target is reported and
	 * gives null instead of throwing from this method.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_CO_Target_224() throws OMRuntimeException{
		String METHOD = "getK_Reject_Request_Ratio_In_CO_Target_224()"; //$NON-NLS-1$
	    if (logger.isLoggable(WsLevel.FINEST))    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); 	
	    if (K_Reject_Request_Ratio_In_COKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_CO();
			K_Reject_Request_Ratio_In_COKpiBeanNeedsRefresh = false;  // reset rather than get every time
	    }
		XsDecimal ret=null;
		BigDecimal value = null;			
		// Read from the cached bean, so it reflects the state at the single refresh, not the
		// latest stored target.
		value = K_Reject_Request_Ratio_In_COKpiBean.getTarget();
		if (value != null) { 
			if (logger.isLoggable(WsLevel.FINER))		logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean=" + value); 	//$NON-NLS-1$    		
			ret = new XsDecimal(value);
		}
		else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),  "Colorado Rejected Requests",  "Reject_request_ratio_in_CO");
			KpiAccessException e =  new KpiAccessException("KPI target value was null");
			// Null target goes to the target-specific handler; the method then returns null if the
			// handler returns.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(),e, execInfo ,null, this.getCurrentEvent(),logger, LOGGER_NAME );
		}
		if (logger.isLoggable(WsLevel.FINEST))    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); 	
		return ret;
    }



    /**
     * Returns the start of the Colorado "attention" range; the lookup matches the California
     * getters but uses the Colorado bean and range id.
     */
    public XsDecimal getK_Reject_Request_Ratio_In_CO_KR_Attention_1328_KS_StartValue_664() throws OMRuntimeException {
		String METHOD = "getK_Reject_Request_Ratio_In_CO_KR_Attention_1328_KS_StartValue_664()"; //$NON-NLS-1$
	    if (logger.isLoggable(WsLevel.FINEST))			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); 	
	    if (K_Reject_Request_Ratio_In_COKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_CO();
			K_Reject_Request_Ratio_In_COKpiBeanNeedsRefresh = false; 		// reset rather than get every time
	    }
    	// Bean is non-null here because the Colorado refresh throws on a null result.
    	List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_COKpiBean.getKpiRangeBeans();
    	KpiRangeBean kpiRangeBean = null;
    	if (kpiRangeBeans != null) {
    		for (Iterator beanIter = kpiRangeBeans.iterator(); beanIter.hasNext();) {
    			KpiRangeBean currentKpiRangeBean = (KpiRangeBean) beanIter.next();
    			// Only an exact "attention" id for Colorado matches; an "acceptable" range on this
    			// bean would be skipped.
    			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_CO/attention")) { //$NON-NLS-1$
    				kpiRangeBean = currentKpiRangeBean;
    				break;
    			}
    		}
    	}
    	// No "attention" range, including a null or empty list, is reported as a range access
    	// failure and stops the call.
    	if (kpiRangeBean == null) {
    		com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation kpiExecInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),  "Colorado Rejected Requests",  "Reject_request_ratio_in_CO");
    		// Range name and id are both "attention", mirroring the pair passed for the California
    		// "acceptable" range.
    		com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation(kpiExecInfo,  "attention",  "attention");
    		KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
    		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),e, execInfo ,null, this.getCurrentEvent(),logger, LOGGER_NAME);
    		throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
    	}
		XsDecimal ret=null;
		BigDecimal value = null;
		if (kpiRangeBean != null) {
			value = kpiRangeBean.getStartValue();
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER))		logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean=" + value); 	//$NON-NLS-1$   		
				ret  = new XsDecimal(value);
			}
			else {
				// Null start value is reported and the method falls through to return null if the
				// handler returns.
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),  "Colorado Rejected Requests",  "Reject_request_ratio_in_CO");
				KpiAccessException e =  new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),e, execInfo ,null, this.getCurrentEvent(),logger, LOGGER_NAME );


			}
		}
		if (logger.isLoggable(WsLevel.FINEST))    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); 	
		return ret;
    }

    


	/**
	 * Returns the end of the Colorado "attention" range, with the same lookup and handling as its
	 * start getter.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_CO_KR_Attention_1328_ES_EndValue_664() throws OMRuntimeException {
		String METHOD = "getK_Reject_Request_Ratio_In_CO_KR_Attention_1328_ES_EndValue_664()"; //$NON-NLS-1$
	    if (logger.isLoggable(WsLevel.FINEST))			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); 	
	    // Shares the Colorado flag with the value, target and start getters, so at most one of
	    // them refreshes.
	    if (K_Reject_Request_Ratio_In_COKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_CO();
			K_Reject_Request_Ratio_In_COKpiBeanNeedsRefresh = false; 		// reset rather than get every time
	    }
    	List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_COKpiBean.getKpiRangeBeans();
    	KpiRangeBean kpiRangeBean = null;
    	if (kpiRangeBeans != null) {
    		for (Iterator beanIter = kpiRangeBeans.iterator(); beanIter.hasNext();) {
    			KpiRangeBean currentKpiRangeBean = (KpiRangeBean) beanIter.next();
    			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_CO/attention")) { //$NON-NLS-1$
    				kpiRangeBean = currentKpiRangeBean;
    				break;
    			}
    		}
    	}
    	// Aborts when the "attention" range is absent, after the handler has seen the failure.
    	if (kpiRangeBean == null) {
    		com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation kpiExecInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),  "Colorado Rejected Requests",  "Reject_request_ratio_in_CO");
    		com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation execInfo = new com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation(kpiExecInfo,  "attention",  "attention");
    		KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
    		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),e, execInfo ,null, this.getCurrentEvent(),logger, LOGGER_NAME);
    		throw new com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException(e);
    	}
		XsDecimal ret=null;
		BigDecimal value = null;
		if (kpiRangeBean != null) {
			// For example, an "attention" range ending at 0.20 makes the method return an
			// XsDecimal of 0.20.
			value = kpiRangeBean.getEndValue();
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER))		logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean=" + value); 	//$NON-NLS-1$   		
				ret  = new XsDecimal(value);
			}
			else {
				// Null end value is reported, not thrown, leaving ret null.
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),  "Colorado Rejected Requests",  "Reject_request_ratio_in_CO");
				KpiAccessException e =  new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),e, execInfo ,null, this.getCurrentEvent(),logger,LOGGER_NAME );


			}
		}
		if (logger.isLoggable(WsLevel.FINEST))    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); 	
		// May return null only through the null-value path; every missing-range or refresh failure
		// throws instead.
		return ret;
    }

    

}
