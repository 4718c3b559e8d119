/*
 * Exposes two KPIs of one KPI context as XsDecimal values: the current value and target of the AK
 * KPI, and the start and end values of the AL KPI's warning and attention ranges. Each getter
 * checks a per-KPI needs-refresh flag, refreshes the cached KpiBean on the first call, then reads
 * one BigDecimal from that bean and wraps it. Any failure is reported to MCExceptionHandler along
 * with a KPIExecutionInformation built from the context's execution information and the KPI's
 * display name and id. A missing bean or range then stops execution with
 * StopFurtherExecutionException, while a null value is reported and the getter returns null if the
 * handler returns. In the shown methods the flags only go from true to false, so later getters for
 * the same KPI reuse the bean fetched by the first one.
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
 * Handler class to access the KPI Context RejectRequest_KPI_Context and its KPIs
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context{

    /**
     * Runtime class name, used as the source class in the FINER detail logs; entry and exit traces
     * use LOGGER_NAME instead.
     */
    private final String CLASSNAME = this.getClass().getName();

    /**
     * The logger name used for entry/exit tracing and passed to the exception handler
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:"; //$NON-NLS-1$
    /**
     * Static logger shared by all instances, tied to the runtime message bundle; it is also handed
     * to every MCExceptionHandler call so failures are logged through it.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages"); //$NON-NLS-1$
    /**
     * Starts as null and must be assigned before the AK refresh runs, because that refresh calls
     * it directly.
     */
    protected KpiAccess kpiAccess = null;
    
    /**
     * Cached bean for the AL KPI; the four range getters read its range beans and never re-fetch
     * once the flag is cleared.
     */
    private KpiBean K_Total_No_Of_Reject_Request_In_ALKpiBean = null;
    /**
     * Starts true so the first AL range getter triggers a refresh; it is set to false only after
     * the refresh returns without throwing.
     */
    private Boolean K_Total_No_Of_Reject_Request_In_ALKpiBeanNeedsRefresh = true;
    /**
     * Cached bean for the AK KPI, shared by the value getter and the target getter.
     */
    private KpiBean K_Total_No_Of_Reject_Request_In_AKKpiBean = null;
    /**
     * Starts true; because it is cleared only after a refresh that did not throw, a failed refresh
     * leaves it true and the next getter retries.
     */
    private Boolean K_Total_No_Of_Reject_Request_In_AKKpiBeanNeedsRefresh = true;


    /**
     * Replaces the cached AK bean with a freshly loaded one, guaranteeing on normal return that
     * the field is non-null.
     */
    public void refreshK_Total_No_Of_Reject_Request_In_AK() throws OMRuntimeException {
	
	final String METHOD = "refreshK_Total_No_Of_Reject_Request_In_AK() ";
	if (logger.isLoggable(WsLevel.FINEST)) {
	    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	}

	try {
	    // Passes the current bean, which is null on the first call, and stores whatever the access
	    // layer returns, so the field is overwritten even when the result is null.
	    K_Total_No_Of_Reject_Request_In_AKKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Reject_Request_In_AKKpiBean);
	} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {

	    // The display name and the KPI id identify this KPI in the handler's report; the same pair
	    // is used by every AK failure path.
	    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in AK","Total_No._of_Reject_Request_in_AK"); //$NON-NLS-1$
	    MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), 
	    	e,
	   	kpiExecInfo,
	   	null,
	   	getCurrentEvent(),
	   	logger,
	   	LOGGER_NAME);
	    // Thrown after the handler returns so callers do not go on with a stale or missing bean;
	    // the original access exception is kept as the cause.
	    throw new StopFurtherExecutionException(e);
	}		
	
	// A null result without an exception is treated as an access failure too, so the getters can
	// call getKpiValue and getTarget without a null check.
	if (K_Total_No_Of_Reject_Request_In_AKKpiBean == null){
	    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in AK","Total_No._of_Reject_Request_in_AK"); //$NON-NLS-1$
	    KpiAccessException e = new KpiAccessException("KPI Bean was null"); //$NON-NLS-1$
	    MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), 
		e,
		kpiExecInfo,
		null,
		getCurrentEvent(),
		logger,
		LOGGER_NAME);
	    throw new StopFurtherExecutionException(e);
	}

	// Logs the KPI path that was refreshed, at FINER so it shows only when detailed tracing is on.
	if (logger.isLoggable(WsLevel.FINER)) {
	    logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/HealthcarePayer/Total_No._of_Reject_Request_in_AK");
	}
	if (logger.isLoggable(WsLevel.FINEST)) {
	    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}
	return;
    }

    /**
     * Returns the AK KPI's current value, loading the bean on first use.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_AK() throws OMRuntimeException {
	final String METHOD = "getK_Total_No_Of_Reject_Request_In_AK()"; //$NON-NLS-1$
	if (logger.isLoggable(WsLevel.FINEST)) {
	    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
	}

	// Only the first AK getter per instance refreshes; for example, calling this method and then
	// the target getter performs one refresh, not two.
	if(K_Total_No_Of_Reject_Request_In_AKKpiBeanNeedsRefresh){
	    refreshK_Total_No_Of_Reject_Request_In_AK();
	    K_Total_No_Of_Reject_Request_In_AKKpiBeanNeedsRefresh = false;
	}
	XsDecimal ret = null;
	BigDecimal value = null;
	// The bean is non-null here: either it was just refreshed, which throws on null, or an earlier
	// successful refresh cleared the flag.
	value = K_Total_No_Of_Reject_Request_In_AKKpiBean.getKpiValue();
	if(value != null){
	    if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$
	    }
	    // Wraps the BigDecimal so callers receive the XML decimal type.
	    ret = new XsDecimal(value);
	}
	else{
		// A missing value is reported through the null-value handler; ret stays null, so if the
		// handler returns, the caller receives null.
		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in AK","Total_No._of_Reject_Request_in_AK"); //$NON-NLS-1$
		KpiAccessException e = new KpiAccessException("KPI value was null"); //$NON-NLS-1$
		MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), 
				e,
				kpiExecInfo,
				null,
				getCurrentEvent(),
				logger,
				LOGGER_NAME);
	}

	if (logger.isLoggable(WsLevel.FINEST)) {
	    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
	}
	// Returns null only when the KPI value was null and the handler did not throw.
	return ret;
    }

    /**
     * Returns the AK KPI's target; it shares the bean and flag with the value getter, so whichever
     * runs first does the refresh.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_AK_Target_274() throws OMRuntimeException {	

	final String METHOD = "getK_Total_No_Of_Reject_Request_In_AK_Target_274()"; //$NON-NLS-1$
	if (logger.isLoggable(WsLevel.FINEST)) {
	    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
	}

	if(K_Total_No_Of_Reject_Request_In_AKKpiBeanNeedsRefresh){
	    refreshK_Total_No_Of_Reject_Request_In_AK();
	    K_Total_No_Of_Reject_Request_In_AKKpiBeanNeedsRefresh = false;
	}
	XsDecimal ret = null;
	BigDecimal value = null;
	// Reads the target from the same cached bean that holds the current value.
	value = K_Total_No_Of_Reject_Request_In_AKKpiBean.getTarget();
	if(value != null){
	    if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$
	    }
	    ret = new XsDecimal(value);
	}
	else{
		// Uses the target-specific handler, so a null target is reported separately from a null
		// current value; the method then returns null if the handler returns.
		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in AK","Total_No._of_Reject_Request_in_AK"); //$NON-NLS-1$
		KpiAccessException e = new KpiAccessException("KPI target value was null"); //$NON-NLS-1$
		MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), 
				e,
				kpiExecInfo,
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
     * Returns the start value of the AL KPI's warning range.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_AL_KR_Warning_1624_KS_StartValue_812() throws OMRuntimeException {	

	final String METHOD = "getK_Total_No_Of_Reject_Request_In_AL_KR_Warning_1624_KS_StartValue_812()"; //$NON-NLS-1$
	if (logger.isLoggable(WsLevel.FINEST)) {
	    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
	}

	// Refreshes the AL bean through its own refresh method, shared by all four range getters, so
	// only the first of them pays the cost.
	if(K_Total_No_Of_Reject_Request_In_ALKpiBeanNeedsRefresh){
	    refreshK_Total_No_Of_Reject_Request_In_AL();
	    K_Total_No_Of_Reject_Request_In_ALKpiBeanNeedsRefresh = false;
	}
	// A null range list is handled the same way as a list without the wanted range.
	List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_ALKpiBean.getKpiRangeBeans();
	KpiRangeBean kpiRangeBean = null;
	if (kpiRangeBeans != null){
	    // Takes the first range whose id matches exactly; later duplicates with the same id are
	    // ignored.
	    for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
		if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_AL/warning")){
		    kpiRangeBean = currentKpiRangeBean;
		    break;
		}
	    }
	}
	// Reached when the list is null, empty or has no warning range; the report carries range-level
	// information naming the warning range.
	if (kpiRangeBean == null){
	    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in AL","Total_No._of_Reject_Request_in_AL"); //$NON-NLS-1$
	    KPIRangeExecutionInformation rangeExecInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning"); //$NON-NLS-1$
	    KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); //$NON-NLS-1$
	    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), 
		    	e,
			rangeExecInfo,
			null,
			getCurrentEvent(),
			logger,
			LOGGER_NAME);
	    // Stops here rather than dereferencing the missing range bean below.
	    throw new StopFurtherExecutionException(e);
	}

        XsDecimal ret = null;
	BigDecimal value = null;
	// The start value of the range; the end-value getter reads the same range bean's end instead.
	value = kpiRangeBean.getStartValue();
	if(value != null){
	    if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$
	    }
	    ret = new XsDecimal(value);
	}
	else{
	    // A null start value is reported through the range-value handler, and null is returned if
	    // the handler returns.
	    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in AL","Total_No._of_Reject_Request_in_AL"); //$NON-NLS-1$
	    KpiAccessException e = new KpiAccessException("KPI range value was null"); //$NON-NLS-1$
	    MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), 
	    	e,
	   	kpiExecInfo,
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
     * Returns the end value of the AL KPI's warning range, using the same lookup and failure
     * handling as the start-value getter.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_AL_KR_Warning_1624_ES_EndValue_812() throws OMRuntimeException {	

	final String METHOD = "getK_Total_No_Of_Reject_Request_In_AL_KR_Warning_1624_ES_EndValue_812()"; //$NON-NLS-1$
	if (logger.isLoggable(WsLevel.FINEST)) {
	    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
	}

	// Skipped if any other AL getter has already refreshed the bean in this instance.
	if(K_Total_No_Of_Reject_Request_In_ALKpiBeanNeedsRefresh){
	    refreshK_Total_No_Of_Reject_Request_In_AL();
	    K_Total_No_Of_Reject_Request_In_ALKpiBeanNeedsRefresh = false;
	}
	List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_ALKpiBean.getKpiRangeBeans();
	KpiRangeBean kpiRangeBean = null;
	if (kpiRangeBeans != null){
	    for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
		// Matches the same warning range id as the start-value getter, so both read one range
		// bean.
		if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_AL/warning")){
		    kpiRangeBean = currentKpiRangeBean;
		    break;
		}
	    }
	}
	if (kpiRangeBean == null){
	    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in AL","Total_No._of_Reject_Request_in_AL"); //$NON-NLS-1$
	    KPIRangeExecutionInformation rangeExecInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning"); //$NON-NLS-1$
	    KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); //$NON-NLS-1$
	    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), 
	    	e,
	   	rangeExecInfo,
	   	null,
	   	getCurrentEvent(),
	   	logger,
	   	LOGGER_NAME);
	    // Ends execution when no warning range exists instead of returning null.
	    throw new StopFurtherExecutionException(e);
	}

        XsDecimal ret = null;
	BigDecimal value = null;
	// Only the end value differs from the start-value getter; a null end value is reported and
	// returned as null.
	value = kpiRangeBean.getEndValue();
	if(value != null){
	    if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$
	    }
	    ret = new XsDecimal(value);
	}
	else{
	    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in AL","Total_No._of_Reject_Request_in_AL"); //$NON-NLS-1$
	    KpiAccessException e = new KpiAccessException("KPI range value was null"); //$NON-NLS-1$
	    MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), 
	    	e,
	   	kpiExecInfo,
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
     * Returns the start value of the AL KPI's attention range, looked up in the same cached bean
     * as the warning range.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_AL_KR_Attention_1626_KS_StartValue_813() throws OMRuntimeException {	

	final String METHOD = "getK_Total_No_Of_Reject_Request_In_AL_KR_Attention_1626_KS_StartValue_813()"; //$NON-NLS-1$
	if (logger.isLoggable(WsLevel.FINEST)) {
	    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
	}

	if(K_Total_No_Of_Reject_Request_In_ALKpiBeanNeedsRefresh){
	    refreshK_Total_No_Of_Reject_Request_In_AL();
	    K_Total_No_Of_Reject_Request_In_ALKpiBeanNeedsRefresh = false;
	}
	List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_ALKpiBean.getKpiRangeBeans();
	KpiRangeBean kpiRangeBean = null;
	if (kpiRangeBeans != null){
	    for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
		// The attention range id; matching is exact and case-sensitive through String.equals.
		if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_AL/attention")){
		    kpiRangeBean = currentKpiRangeBean;
		    break;
		}
	    }
	}
	if (kpiRangeBean == null){
	    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in AL","Total_No._of_Reject_Request_in_AL"); //$NON-NLS-1$
	    // Range-level report names the attention range, so its failures can be told apart from
	    // warning-range failures.
	    KPIRangeExecutionInformation rangeExecInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention"); //$NON-NLS-1$
	    KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); //$NON-NLS-1$
	    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), 
		    	e,
			rangeExecInfo,
			null,
			getCurrentEvent(),
			logger,
			LOGGER_NAME);
	    // Halts instead of returning null, as every range lookup failure in this class does.
	    throw new StopFurtherExecutionException(e);
	}

        XsDecimal ret = null;
	BigDecimal value = null;
	// Reads the start of the attention range; null goes to the range-value handler below.
	value = kpiRangeBean.getStartValue();
	if(value != null){
	    if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$
	    }
	    ret = new XsDecimal(value);
	}
	else{
	    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in AL","Total_No._of_Reject_Request_in_AL"); //$NON-NLS-1$
	    KpiAccessException e = new KpiAccessException("KPI range value was null"); //$NON-NLS-1$
	    MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), 
	    	e,
	   	kpiExecInfo,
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
     * Returns the end value of the AL KPI's attention range, with the same refresh, lookup and
     * failure handling as the other range getters.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_AL_KR_Attention_1626_ES_EndValue_813() throws OMRuntimeException {	

	final String METHOD = "getK_Total_No_Of_Reject_Request_In_AL_KR_Attention_1626_ES_EndValue_813()"; //$NON-NLS-1$
	if (logger.isLoggable(WsLevel.FINEST)) {
	    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
	}

	if(K_Total_No_Of_Reject_Request_In_ALKpiBeanNeedsRefresh){
	    refreshK_Total_No_Of_Reject_Request_In_AL();
	    K_Total_No_Of_Reject_Request_In_ALKpiBeanNeedsRefresh = false;
	}
	List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_ALKpiBean.getKpiRangeBeans();
	KpiRangeBean kpiRangeBean = null;
	if (kpiRangeBeans != null){
	    for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
		// Same attention id as the start getter, so both getters resolve to one range bean.
		if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_AL/attention")){
		    kpiRangeBean = currentKpiRangeBean;
		    break;
		}
	    }
	}
	if (kpiRangeBean == null){
	    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in AL","Total_No._of_Reject_Request_in_AL"); //$NON-NLS-1$
	    KPIRangeExecutionInformation rangeExecInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention"); //$NON-NLS-1$
	    KpiAccessException e = new KpiAccessException("KPI Range Bean was null"); //$NON-NLS-1$
	    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), 
	    	e,
	   	rangeExecInfo,
	   	null,
	   	getCurrentEvent(),
	   	logger,
	   	LOGGER_NAME);
	    // Stops execution when the attention range is absent from the list.
	    throw new StopFurtherExecutionException(e);
	}

        XsDecimal ret = null;
	BigDecimal value = null;
	// Reads the end of the attention range; null is reported and then returned if the handler does
	// not throw.
	value = kpiRangeBean.getEndValue();
	if(value != null){
	    if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); //$NON-NLS-1$
	    }
	    ret = new XsDecimal(value);
	}
	else{
	    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Total Reject Requests in AL","Total_No._of_Reject_Request_in_AL"); //$NON-NLS-1$
	    KpiAccessException e = new KpiAccessException("KPI range value was null"); //$NON-NLS-1$
	    MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), 
	    	e,
	   	kpiExecInfo,
	   	null,
	   	getCurrentEvent(),
	   	logger,
	   	LOGGER_NAME);
	}
	if (logger.isLoggable(WsLevel.FINEST)) {
	    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
	}

	// Holds the wrapped end value, or null after a reported null value.
	return ret;
    }

}
