/*
 * Serves the target value and the start and end bounds of the acceptable, warning and attention
 * ranges for one KPI, each wrapped as an XsDecimal. Every getter follows the same path: refresh
 * the cached KpiBean if the shared refresh flag is set, then read the target or find a range bean
 * by its full range id, then read one bound. A missing range bean is reported to
 * MCExceptionHandler and execution is stopped with StopFurtherExecutionException. A null target or
 * bound is reported to MCExceptionHandler; if the handler returns normally, the getter returns
 * null. All getters share one bean field and one flag, so whichever getter runs first performs the
 * refresh for all of them.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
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
 * Binds the base KPI context to the HealthcarePayer_Transaction_KPI_Context interface. It keeps
 * per-instance cache state, so each instance refreshes its own bean.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context
{
    /**
     * Runtime class name, used as the source-class argument only in the FINER value-received log
     * lines.
     */
    private final String CLASSNAME = this.getClass().getName();
    /**
     * Used as the source-class argument for entry and exit traces and passed to every
     * MCExceptionHandler call. It differs from the logger's own name by its trailing colon.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
    /**
     * Shared by all instances. The runtimeMessages resource bundle lets localized message keys
     * logged through this logger, including those logged by MCExceptionHandler, resolve to text.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
            "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Starts null and is set only through refreshK_Request_Ratio_In_MO. Every getter dereferences
     * it straight after the refresh step, so that refresh must leave it non-null or the getter
     * fails with a NullPointerException.
     */
    private KpiBean K_Request_Ratio_In_MOKpiBean = null;

    /**
     * Private and set false only after a refresh completes, with no shown code setting it back to
     * true. After the first successful refresh, every later getter call on this instance reuses
     * the same bean.
     */
    private Boolean K_Request_Ratio_In_MOKpiBeanNeedsRefresh = true;

    /**
     * Returns the KPI target as an XsDecimal. If the bean's target is null, it reports the null
     * through MCExceptionHandler and, when that handler returns, gives back null.
     */
    public XsDecimal getK_Request_Ratio_In_MO_Target_130() throws OMRuntimeException
    {
        final String METHOD = "getK_Request_Ratio_In_MO_Target_130()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Request_Ratio_In_MO_Target_130()", "Entry");
        }
        //
        // Only need to refresh if set to refresh; the flag is cleared
        // once the refresh has completed.
        //
        if (K_Request_Ratio_In_MOKpiBeanNeedsRefresh) {
            // If this refresh throws, the flag below is not cleared, so the next getter call tries
            // the refresh again instead of using a stale or null bean.
            refreshK_Request_Ratio_In_MO();
            K_Request_Ratio_In_MOKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        // For example, a target of 0.75 in the bean comes back as an XsDecimal wrapping the
        // BigDecimal 0.75.
        value = K_Request_Ratio_In_MOKpiBean.getTarget();
        if(value != null) {
        	if(logger.isLoggable(WsLevel.FINER)){
            	logger.logp(WsLevel.FINER,CLASSNAME,"getK_Request_Ratio_In_MO_Target_130()","KPI Value received from KPI Bean="+value);
        	}
            ret = new XsDecimal(value);
        } else {
	        // Identifies the failing KPI to the handler from the context definition's execution
	        // information plus two fixed labels. The same three inputs are built in every error
	        // branch below.
	        KPIExecutionInformation execInfo = new KPIExecutionInformation(
	        		getKPIContextDefinitionExecutionInformation(),
	        		"Missouri Requests",
	        		"Request_ratio_in_MO");
	        KpiAccessException e = new KpiAccessException("KPI target value was null" );
	        // Unlike the missing-range branches, no exception is thrown here. Whether execution
	        // continues depends on the handler; if it returns, ret stays null.
	        MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(),
	        		e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Request_Ratio_In_MO_Target_130()", "Exit:"+ret);
        }
        // Null here means a null target was reported and the handler let execution continue.
        return ret;
    }


    /**
     * Returns the start bound of the acceptable range. The range is found by exact id match in the
     * bean's range list; a missing range stops execution, while a null bound returns null.
     */
    public XsDecimal getK_Request_Ratio_In_MO_KR_Acceptable_768_KS_StartValue_384() throws OMRuntimeException
    {
        final String METHOD = "getK_Request_Ratio_In_MO_KR_Acceptable_768_KS_StartValue_384()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Request_Ratio_In_MO_KR_Acceptable_768_KS_StartValue_384()", "Entry");
        }
        //
        // Only need to refresh if set to refresh; the flag is cleared
        // once the refresh has completed.
        //
        if (K_Request_Ratio_In_MOKpiBeanNeedsRefresh) {
            refreshK_Request_Ratio_In_MO();
            K_Request_Ratio_In_MOKpiBeanNeedsRefresh = false;
        }

        /*
        * Find the KpiRangeBean with the matching range id in the KPI's range list
        */
        KpiRangeBean kpiRangeBean = null;
        // A null list is treated the same as a list with no matching id: both lead to the
        // missing-range branch.
        List<KpiRangeBean> kpiRangeBeans =  K_Request_Ratio_In_MOKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null) {
	        for(KpiRangeBean currentKpiRangeBean: kpiRangeBeans){
	        	// The match is an exact, case-sensitive comparison of the full path id. For
	        	// example, with ranges whose ids end in warning and acceptable, the warning entry
	        	// is skipped and the acceptable one is chosen.
	        	if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_MO/acceptable")) {
	        		kpiRangeBean = currentKpiRangeBean;
	        		// Stops at the first match, so if two range beans share this id, the earlier
	        		// one in the list is used.
	        		break;
	        	}
	        }
        }
        // Reached when the list is null, empty, or holds no bean with this id. No bound can be
        // read without a range bean.
        if (kpiRangeBean == null) {
            // we cannot continue if the kpiRangeBean is null...
             KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
             		getKPIContextDefinitionExecutionInformation(),
             		"Missouri Requests",
             		"Request_ratio_in_MO");
             // Populate the KPIRange Execution Information Object
             KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
            		 kpiExecInfo, "acceptable", "acceptable");
             KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
             // The handler receives range-level information naming the range, not just the KPI, so
             // its report says which range was absent.
             MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
            		 getConfig(), e, execInfo,
            		 null, getCurrentEvent(), logger, LOGGER_NAME);
             // Thrown even if the handler returns normally, so the caller never gets a value for a
             // missing range. The original access exception travels with it as the cause.
             throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret = null;
        BigDecimal value = null;
        // The start bound may be null even when the range bean exists. That case is handled below
        // rather than by the missing-range branch.
        value = kpiRangeBean.getStartValue();
        if(value != null) {
        	if(logger.isLoggable(WsLevel.FINER)){
            	logger.logp(WsLevel.FINER,CLASSNAME,"getK_Request_Ratio_In_MO_KR_Acceptable_768_KS_StartValue_384()","KPI Value received from KPI Bean="+value);
        	}
        	// Wraps the bean's BigDecimal in an XsDecimal; a start of 0.5, for example, yields an
        	// XsDecimal of 0.5.
        	ret = new XsDecimal(value);
        } else {
	        KPIExecutionInformation execInfo = new KPIExecutionInformation(
	        		getKPIContextDefinitionExecutionInformation(),
	        		"Missouri Requests",
	        		"Request_ratio_in_MO");
	        KpiAccessException e = new KpiAccessException("KPI range value was null" );
	        // Reports a null bound with KPI-level execution information only, not the range-level
	        // information built in the missing-range branch.
	        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
	        		e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Request_Ratio_In_MO_KR_Acceptable_768_KS_StartValue_384()", "Exit:"+ret);
        }
        // Null here means the start bound was null and the handler let execution continue.
        return ret;
    }

    /**
     * Same lookup as the acceptable start getter, but it reads the end bound of the acceptable
     * range.
     */
    public XsDecimal getK_Request_Ratio_In_MO_KR_Acceptable_768_ES_EndValue_384() throws OMRuntimeException
    {
        final String METHOD = "getK_Request_Ratio_In_MO_KR_Acceptable_768_ES_EndValue_384()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Request_Ratio_In_MO_KR_Acceptable_768_ES_EndValue_384()", "Entry");
        }
        //
        // Only need to refresh if set to refresh; the flag is cleared
        // once the refresh has completed.
        //
        if (K_Request_Ratio_In_MOKpiBeanNeedsRefresh) {
            refreshK_Request_Ratio_In_MO();
            K_Request_Ratio_In_MOKpiBeanNeedsRefresh = false;
        }

        /*
        * Find the KpiRangeBean with the matching range id in the KPI's range list
        */
        KpiRangeBean kpiRangeBean = null;
        // Shares the cached bean with the other getters, so the range list seen here comes from
        // the same refresh as theirs.
        List<KpiRangeBean> kpiRangeBeans =  K_Request_Ratio_In_MOKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null) {
	        for(KpiRangeBean currentKpiRangeBean: kpiRangeBeans){
	        	if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_MO/acceptable")) {
	        		kpiRangeBean = currentKpiRangeBean;
	        		break;
	        	}
	        }
        }
        if (kpiRangeBean == null) {
            // we cannot continue if the kpiRangeBean is null...
             KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
             		getKPIContextDefinitionExecutionInformation(),
             		"Missouri Requests",
             		"Request_ratio_in_MO");
             // Populate the KPIRange Execution Information Object
             KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
            		 kpiExecInfo, "acceptable", "acceptable");
             KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
             MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
            		 getConfig(), e, execInfo,
            		 null, getCurrentEvent(), logger, LOGGER_NAME);
             // Stops execution just as the start getter does for the same range id, so a missing
             // acceptable range fails both bound getters alike.
             throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret = null;
        BigDecimal value = null;
        // Start and end bounds are read independently, so one may be null while the other is set.
        // Each getter reports only its own bound.
        value = kpiRangeBean.getEndValue();
        if(value != null) {
        	if(logger.isLoggable(WsLevel.FINER)){
            	logger.logp(WsLevel.FINER,CLASSNAME,"getK_Request_Ratio_In_MO_KR_Acceptable_768_ES_EndValue_384()","KPI Value received from KPI Bean="+value);
        	}
            ret = new XsDecimal(value);
        } else {
	        KPIExecutionInformation execInfo = new KPIExecutionInformation(
	        		getKPIContextDefinitionExecutionInformation(),
	        		"Missouri Requests",
	        		"Request_ratio_in_MO");
	        KpiAccessException e = new KpiAccessException("KPI range value was null" );
	        // When the handler returns, this getter yields null even if the matching start getter
	        // returned a value.
	        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
	        		e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Request_Ratio_In_MO_KR_Acceptable_768_ES_EndValue_384()", "Exit:"+ret);
        }
        return ret;
    }


    /**
     * Returns the start bound of the warning range, using the same refresh, lookup and error steps
     * as the acceptable getters.
     */
    public XsDecimal getK_Request_Ratio_In_MO_KR_Warning_770_KS_StartValue_385() throws OMRuntimeException
    {
        final String METHOD = "getK_Request_Ratio_In_MO_KR_Warning_770_KS_StartValue_385()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Request_Ratio_In_MO_KR_Warning_770_KS_StartValue_385()", "Entry");
        }
        //
        // Only need to refresh if set to refresh; the flag is cleared
        // once the refresh has completed.
        //
        if (K_Request_Ratio_In_MOKpiBeanNeedsRefresh) {
            refreshK_Request_Ratio_In_MO();
            K_Request_Ratio_In_MOKpiBeanNeedsRefresh = false;
        }

        /*
        * Find the KpiRangeBean with the matching range id in the KPI's range list
        */
        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans =  K_Request_Ratio_In_MOKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null) {
	        for(KpiRangeBean currentKpiRangeBean: kpiRangeBeans){
	        	// Only the last path segment differs from the acceptable lookup; the range must
	        	// carry exactly this id to be found.
	        	if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_MO/warning")) {
	        		kpiRangeBean = currentKpiRangeBean;
	        		break;
	        	}
	        }
        }
        if (kpiRangeBean == null) {
            // we cannot continue if the kpiRangeBean is null...
             KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
             		getKPIContextDefinitionExecutionInformation(),
             		"Missouri Requests",
             		"Request_ratio_in_MO");
             // Populate the KPIRange Execution Information Object
             KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
            		 kpiExecInfo, "warning", "warning");
             // The execution information built just above uses warning for both range fields, so
             // handler reports name this range.
             KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
             MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
            		 getConfig(), e, execInfo,
            		 null, getCurrentEvent(), logger, LOGGER_NAME);
             // A missing warning range stops execution even if the acceptable range is present and
             // complete.
             throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret = null;
        BigDecimal value = null;
        // For example, a warning range stored as start 0.6 and end 0.75 makes this getter return
        // 0.6 and its end-value partner return 0.75.
        value = kpiRangeBean.getStartValue();
        if(value != null) {
        	if(logger.isLoggable(WsLevel.FINER)){
            	logger.logp(WsLevel.FINER,CLASSNAME,"getK_Request_Ratio_In_MO_KR_Warning_770_KS_StartValue_385()","KPI Value received from KPI Bean="+value);
        	}
            ret = new XsDecimal(value);
        } else {
	        KPIExecutionInformation execInfo = new KPIExecutionInformation(
	        		getKPIContextDefinitionExecutionInformation(),
	        		"Missouri Requests",
	        		"Request_ratio_in_MO");
	        KpiAccessException e = new KpiAccessException("KPI range value was null" );
	        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
	        		e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Request_Ratio_In_MO_KR_Warning_770_KS_StartValue_385()", "Exit:"+ret);
        }
        return ret;
    }

    /**
     * Returns the end bound of the warning range, with the same missing-range stop and null-bound
     * handling as the other range getters.
     */
    public XsDecimal getK_Request_Ratio_In_MO_KR_Warning_770_ES_EndValue_385() throws OMRuntimeException
    {
        final String METHOD = "getK_Request_Ratio_In_MO_KR_Warning_770_ES_EndValue_385()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Request_Ratio_In_MO_KR_Warning_770_ES_EndValue_385()", "Entry");
        }
        //
        // Only need to refresh if set to refresh; the flag is cleared
        // once the refresh has completed.
        //
        if (K_Request_Ratio_In_MOKpiBeanNeedsRefresh) {
            refreshK_Request_Ratio_In_MO();
            K_Request_Ratio_In_MOKpiBeanNeedsRefresh = false;
        }

        /*
        * Find the KpiRangeBean with the matching range id in the KPI's range list
        */
        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans =  K_Request_Ratio_In_MOKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null) {
	        for(KpiRangeBean currentKpiRangeBean: kpiRangeBeans){
	        	// Uses the same id as the warning start getter, so both bounds always come from
	        	// the same range bean when the list holds one match.
	        	if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_MO/warning")) {
	        		kpiRangeBean = currentKpiRangeBean;
	        		break;
	        	}
	        }
        }
        if (kpiRangeBean == null) {
            // we cannot continue if the kpiRangeBean is null...
             KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
             		getKPIContextDefinitionExecutionInformation(),
             		"Missouri Requests",
             		"Request_ratio_in_MO");
             // Populate the KPIRange Execution Information Object
             KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
            		 kpiExecInfo, "warning", "warning");
             KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
             MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
            		 getConfig(), e, execInfo,
            		 null, getCurrentEvent(), logger, LOGGER_NAME);
             throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret = null;
        BigDecimal value = null;
        // A null end is reported through MCExceptionHandler below; the range itself was found.
        value = kpiRangeBean.getEndValue();
        if(value != null) {
        	if(logger.isLoggable(WsLevel.FINER)){
            	logger.logp(WsLevel.FINER,CLASSNAME,"getK_Request_Ratio_In_MO_KR_Warning_770_ES_EndValue_385()","KPI Value received from KPI Bean="+value);
        	}
            ret = new XsDecimal(value);
        } else {
	        KPIExecutionInformation execInfo = new KPIExecutionInformation(
	        		getKPIContextDefinitionExecutionInformation(),
	        		"Missouri Requests",
	        		"Request_ratio_in_MO");
	        KpiAccessException e = new KpiAccessException("KPI range value was null" );
	        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
	        		e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Request_Ratio_In_MO_KR_Warning_770_ES_EndValue_385()", "Exit:"+ret);
        }
        return ret;
    }


    /**
     * Returns the start bound of the attention range. No end-bound getter for this range appears
     * here.
     */
    public XsDecimal getK_Request_Ratio_In_MO_KR_Attention_772_KS_StartValue_386() throws OMRuntimeException
    {
        final String METHOD = "getK_Request_Ratio_In_MO_KR_Attention_772_KS_StartValue_386()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Request_Ratio_In_MO_KR_Attention_772_KS_StartValue_386()", "Entry");
        }
        //
        // Only need to refresh if set to refresh; the flag is cleared
        // once the refresh has completed.
        //
        if (K_Request_Ratio_In_MOKpiBeanNeedsRefresh) {
            refreshK_Request_Ratio_In_MO();
            K_Request_Ratio_In_MOKpiBeanNeedsRefresh = false;
        }

        /*
        * Find the KpiRangeBean with the matching range id in the KPI's range list
        */
        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans =  K_Request_Ratio_In_MOKpiBean.getKpiRangeBeans();
        if (kpiRangeBeans != null) {
	        for(KpiRangeBean currentKpiRangeBean: kpiRangeBeans){
	        	// Looks for the attention range by its exact id; the acceptable and warning beans
	        	// in the same list are passed over.
	        	if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_MO/attention")) {
	        		kpiRangeBean = currentKpiRangeBean;
	        		break;
	        	}
	        }
        }
        if (kpiRangeBean == null) {
            // we cannot continue if the kpiRangeBean is null...
             KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
             		getKPIContextDefinitionExecutionInformation(),
             		"Missouri Requests",
             		"Request_ratio_in_MO");
             // Populate the KPIRange Execution Information Object
             KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
            		 kpiExecInfo, "attention", "attention");
             KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
             MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
            		 getConfig(), e, execInfo,
            		 null, getCurrentEvent(), logger, LOGGER_NAME);
             // As with the other ranges, a missing attention range stops execution rather than
             // returning null.
             throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret = null;
        BigDecimal value = null;
        // Only the start bound is read. The end bound of the attention range is not returned by
        // this getter.
        value = kpiRangeBean.getStartValue();
        if(value != null) {
        	if(logger.isLoggable(WsLevel.FINER)){
            	logger.logp(WsLevel.FINER,CLASSNAME,"getK_Request_Ratio_In_MO_KR_Attention_772_KS_StartValue_386()","KPI Value received from KPI Bean="+value);
        	}
            ret = new XsDecimal(value);
        } else {
	        KPIExecutionInformation execInfo = new KPIExecutionInformation(
	        		getKPIContextDefinitionExecutionInformation(),
	        		"Missouri Requests",
	        		"Request_ratio_in_MO");
	        KpiAccessException e = new KpiAccessException("KPI range value was null" );
	        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
	        		e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Request_Ratio_In_MO_KR_Attention_772_KS_StartValue_386()", "Exit:"+ret);
        }
        // Null here means the attention start bound was null and the handler let execution
        // continue.
        return ret;
    }

}
