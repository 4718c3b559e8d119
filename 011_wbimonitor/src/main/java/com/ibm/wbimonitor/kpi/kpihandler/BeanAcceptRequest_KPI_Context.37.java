/*
 * Reads a KPI's current value, its target and its range bounds from KpiBean objects fetched
 * through kpiAccess, and returns each as an XsDecimal wrapping the bean's BigDecimal. Every getter
 * first checks a per-KPI Boolean flag; while it is true, the getter calls that KPI's refresh
 * method and then clears the flag, so later calls read the cached bean. Range getters search the
 * bean's range list by range ID. A missing range, or a refresh that fails or yields null, is
 * passed to MCExceptionHandler and then stops processing with StopFurtherExecutionException. A
 * null value goes to a separate handler method, and the getter then returns null if that handler
 * returns.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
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
 * Instance state is the cached KPI beans and their refresh flags, which the getters share; nothing
 * here synchronizes access to them.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements
		AcceptRequest_KPI_Context {

	/**
	 * Resolved from the runtime class, so it reports a subclass's name if this class is extended;
	 * it is used as the source class in FINER messages.
	 */
	private final String CLASSNAME = BeanAcceptRequest_KPI_Context.this.getClass().getName();
	
	/**
	 * Used as the source class in Entry and Exit FINEST messages; it carries a trailing colon, so
	 * those entries read differently from the FINER ones logged under CLASSNAME.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502."+
            "kpi.kpihandler.BeanAcceptRequest_KPI_Context"+":";
	
	/**
	 * Shared by all instances; the second argument names the resource bundle used to localize
	 * messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502."+
              "kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");


    /**
	 * A KPI Access reference, used for KPI access operations.
	 */
	protected KpiAccess kpiAccess = null;
    
	//KPI bean for K_Inactive_Patient_Ratio_In_CT
	private KpiBean K_Inactive_Patient_Ratio_In_CTKpiBean = null;

	//Indicates if the instance of K_Inactive_Patient_Ratio_In_CT needs to be refreshed.
	private Boolean K_Inactive_Patient_Ratio_In_CTKpiBeanNeedsRefresh=true;
	
	//Accessby name methods for K_Inactive_Patient_Ratio_In_CT KPI range /HealthcarePayer/Inactive_Patient_ratio_in_CT/warning KS
public XsDecimal getK_Inactive_Patient_Ratio_In_CT_KR_Warning_92_KS_StartValue_46()throws OMRuntimeException{
    String METHOD= "getK_Inactive_Patient_Ratio_In_CT_KR_Warning_92_KS_StartValue_46()";
    // The isLoggable guard avoids building the message string when FINEST logging is off.
    if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
    
    // Shared by the CT warning and attention getters, so whichever getter runs first does the
    // single refresh for all four.
    if(K_Inactive_Patient_Ratio_In_CTKpiBeanNeedsRefresh){
        refreshK_Inactive_Patient_Ratio_In_CT();
        // The flag is cleared only after the refresh returns normally; if the refresh throws, the
        // flag stays true and the next call retries.
        K_Inactive_Patient_Ratio_In_CTKpiBeanNeedsRefresh = false;
    }

    // Reads from the bean that the refresh left in the field, so the refresh must run before this
    // line.
    List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_CTKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;

    //find the KPI range bean by its range ID
        if (kpiRangeBeans != null) {
            // Linear search that stops at the first entry whose ID matches; later entries with the
            // same ID are ignored.
            for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
                KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
                
                // The range ID string must match the model's ID exactly, because equals is
                // case-sensitive; a null list leaves kpiRangeBean null and goes to the failure
                // branch below.
                if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_CT/warning")){
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

    // Covers both a null range list and a list with no matching ID.
    if(kpiRangeBean == null){
        KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Connecticut Inactive Patients","Inactive_Patient_ratio_in_CT");
        // The range's name and ID ("warning") are recorded so the handler can report which range
        // was not found.
        KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning"); 
        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
        // The handler is called before the throw so the failure is reported even though this
        // method does not return normally.
        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        // Wraps the same KpiAccessException that was passed to the handler, so callers and the log
        // see one cause.
        throw new StopFurtherExecutionException(e);
    }

    XsDecimal ret = null;
    BigDecimal value = null;

    // A start value of, say, 0.25 becomes an XsDecimal of 0.25; the bean's BigDecimal is passed
    // through without rounding.
    value = kpiRangeBean.getStartValue();

    if(value != null){
    if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
        ret = new XsDecimal(value);
    }else{
        // Unlike the missing-range branch, this one builds only KPI-level execution information,
        // not range-level information.
        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Connecticut Inactive Patients","Inactive_Patient_ratio_in_CT");
        KpiAccessException e = new KpiAccessException("KPI range value was null");
        // No exception is thrown here, so if the handler returns, ret stays null and the caller
        // receives null.
        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,null,getCurrentEvent(),logger,LOGGER_NAME); 
    }

    if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
    
    // Returns null only when the start value was null and the handler returned.
    return ret;
}

	//Accessby name methods for K_Inactive_Patient_Ratio_In_CT KPI range /HealthcarePayer/Inactive_Patient_ratio_in_CT/warning ES
public XsDecimal getK_Inactive_Patient_Ratio_In_CT_KR_Warning_92_ES_EndValue_46()throws OMRuntimeException{
    String METHOD= "getK_Inactive_Patient_Ratio_In_CT_KR_Warning_92_ES_EndValue_46()";
    if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
    
    if(K_Inactive_Patient_Ratio_In_CTKpiBeanNeedsRefresh){
        refreshK_Inactive_Patient_Ratio_In_CT();
        K_Inactive_Patient_Ratio_In_CTKpiBeanNeedsRefresh = false;
    }

    // Same lookup as the start-value getter; both read one cached bean, so a start and end pair
    // always comes from the same refresh.
    List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_CTKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;

    //find the KPI range bean by its range ID
        if (kpiRangeBeans != null) {
            for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
                KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
                
                // The end-value getter searches for the same warning range ID, so start and end
                // come from one range object.
                if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_CT/warning")){
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

    if(kpiRangeBean == null){
        KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Connecticut Inactive Patients","Inactive_Patient_ratio_in_CT");
        KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning"); 
        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        throw new StopFurtherExecutionException(e);
    }

    XsDecimal ret = null;
    BigDecimal value = null;

    // The only difference from the start-value getter is that it reads the end value.
    value = kpiRangeBean.getEndValue();

    if(value != null){
    if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
        ret = new XsDecimal(value);
    }else{
        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Connecticut Inactive Patients","Inactive_Patient_ratio_in_CT");
        KpiAccessException e = new KpiAccessException("KPI range value was null");
        // If the handler returns, this getter returns null, like the start-value getter.
        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,null,getCurrentEvent(),logger,LOGGER_NAME); 
    }

    if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
    
    return ret;
}

	//Accessby name methods for K_Inactive_Patient_Ratio_In_CT KPI range /HealthcarePayer/Inactive_Patient_ratio_in_CT/attention KS
public XsDecimal getK_Inactive_Patient_Ratio_In_CT_KR_Attention_94_KS_StartValue_47()throws OMRuntimeException{
    String METHOD= "getK_Inactive_Patient_Ratio_In_CT_KR_Attention_94_KS_StartValue_47()";
    if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
    
    if(K_Inactive_Patient_Ratio_In_CTKpiBeanNeedsRefresh){
        refreshK_Inactive_Patient_Ratio_In_CT();
        // Any of the four CT range getters can be the one that clears this flag.
        K_Inactive_Patient_Ratio_In_CTKpiBeanNeedsRefresh = false;
    }

    List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_CTKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;

    //find the KPI range bean by its range ID
        if (kpiRangeBeans != null) {
            for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
                KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
                
                // Searches for the attention range rather than the warning range; otherwise the
                // lookup is identical.
                if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_CT/attention")){
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

    if(kpiRangeBean == null){
        KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Connecticut Inactive Patients","Inactive_Patient_ratio_in_CT");
        // The range name and ID here are "attention" so failures name the right range.
        KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention"); 
        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        throw new StopFurtherExecutionException(e);
    }

    XsDecimal ret = null;
    BigDecimal value = null;

    value = kpiRangeBean.getStartValue();

    if(value != null){
    if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
        // For example, a start value of 0.10 is returned as XsDecimal 0.10.
        ret = new XsDecimal(value);
    }else{
        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Connecticut Inactive Patients","Inactive_Patient_ratio_in_CT");
        KpiAccessException e = new KpiAccessException("KPI range value was null");
        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,null,getCurrentEvent(),logger,LOGGER_NAME); 
    }

    if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
    
    return ret;
}

	//Accessby name methods for K_Inactive_Patient_Ratio_In_CT KPI range /HealthcarePayer/Inactive_Patient_ratio_in_CT/attention ES
public XsDecimal getK_Inactive_Patient_Ratio_In_CT_KR_Attention_94_ES_EndValue_47()throws OMRuntimeException{
    String METHOD= "getK_Inactive_Patient_Ratio_In_CT_KR_Attention_94_ES_EndValue_47()";
    if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
    
    if(K_Inactive_Patient_Ratio_In_CTKpiBeanNeedsRefresh){
        refreshK_Inactive_Patient_Ratio_In_CT();
        K_Inactive_Patient_Ratio_In_CTKpiBeanNeedsRefresh = false;
    }

    List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_CTKpiBean.getKpiRangeBeans();
    KpiRangeBean kpiRangeBean = null;

    //find the KPI range bean by its range ID
        if (kpiRangeBeans != null) {
            for (Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
                KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
                
                // Same attention lookup as the attention start-value getter, so both bounds come
                // from one range object.
                if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_CT/attention")){
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

    if(kpiRangeBean == null){
        KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Connecticut Inactive Patients","Inactive_Patient_ratio_in_CT");
        KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention"); 
        KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        throw new StopFurtherExecutionException(e);
    }

    XsDecimal ret = null;
    BigDecimal value = null;

    // Reads the end value of the attention range from the cached bean.
    value = kpiRangeBean.getEndValue();

    if(value != null){
    if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
        ret = new XsDecimal(value);
    }else{
        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Connecticut Inactive Patients","Inactive_Patient_ratio_in_CT");
        KpiAccessException e = new KpiAccessException("KPI range value was null");
        MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,null,getCurrentEvent(),logger,LOGGER_NAME); 
    }

    if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
    
    // Returns null only when the end value was null and the handler returned.
    return ret;
}

	//KPI bean for K_Inactive_Patient_Ratio_In_DE
	private KpiBean K_Inactive_Patient_Ratio_In_DEKpiBean = null;

	//Indicates if the instance of K_Inactive_Patient_Ratio_In_DE needs to be refreshed.
	private Boolean K_Inactive_Patient_Ratio_In_DEKpiBeanNeedsRefresh=true;
	
	
/**
 * Replaces the cached bean with the one that kpiAccess returns, passing the current cached bean
 * (null on the first call) as the argument.
 */
public void refreshK_Inactive_Patient_Ratio_In_DE() throws OMRuntimeException{
    String METHOD = "refreshK_Inactive_Patient_Ratio_In_DE() ";
    if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");

    try {
        // Assigns the result back to the field, so the value, target and ranges all come from the
        // same refreshed bean.
        K_Inactive_Patient_Ratio_In_DEKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Inactive_Patient_Ratio_In_DEKpiBean);
    } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Delaware Inactive Patients","Inactive_Patient_ratio_in_DE");
        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo,null,getCurrentEvent(),logger,LOGGER_NAME); 
        // Stops processing after reporting, so callers never read a stale or missing bean after a
        // failed refresh.
        throw new StopFurtherExecutionException(e);
    }

    // A refresh that returns null is handled like an access failure, because every later getter
    // dereferences this field.
    if (K_Inactive_Patient_Ratio_In_DEKpiBean == null) {
        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Delaware Inactive Patients","Inactive_Patient_ratio_in_DE");
        KpiAccessException e = new KpiAccessException("KPI Bean was null");
        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo,null,getCurrentEvent(),logger,LOGGER_NAME); 
        // Because this throws before the getter can clear its flag, the next call tries the
        // refresh again.
        throw new StopFurtherExecutionException(e);
    }

    // Logged only after both checks pass, so this message confirms a usable bean.
    if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"Refreshed KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_DE");

    if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit");
}
	
//Accessby name method for the K_Inactive_Patient_Ratio_In_DE KPI value
public XsDecimal getK_Inactive_Patient_Ratio_In_DE()throws OMRuntimeException {
	String METHOD= "getK_Inactive_Patient_Ratio_In_DE()"; 
	
	if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
	// Shares the DE flag with the target getter, so one refresh serves both the value and the
	// target.
	if(K_Inactive_Patient_Ratio_In_DEKpiBeanNeedsRefresh){
	    refreshK_Inactive_Patient_Ratio_In_DE();
	    K_Inactive_Patient_Ratio_In_DEKpiBeanNeedsRefresh = false;
	}

	XsDecimal ret = null;
BigDecimal value = null;	

// Reads the KPI value itself rather than a range bound; this field is non-null here because the
// refresh rejects null.
value = K_Inactive_Patient_Ratio_In_DEKpiBean.getKpiValue();
	
    if(value != null){
        if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
        ret = new XsDecimal(value);
    }else{
        // This branch uses handleKpiValueNullThrowable, a different handler from the one the range
        // getters use for null bounds.
        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Delaware Inactive Patients","Inactive_Patient_ratio_in_DE");
        KpiAccessException e = new KpiAccessException("KPI value was null");
        // No exception follows, so if the handler returns, the method returns null.
        MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo,null,getCurrentEvent(),logger,LOGGER_NAME); 
    }
    if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
    
    return ret;
}

	//Accessby name methods for K_Inactive_Patient_Ratio_In_DE
public XsDecimal getK_Inactive_Patient_Ratio_In_DE_Target_16()throws OMRuntimeException{
    String METHOD= "getK_Inactive_Patient_Ratio_In_DE_Target_16()";
    if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Entry");
    
    if(K_Inactive_Patient_Ratio_In_DEKpiBeanNeedsRefresh){
        refreshK_Inactive_Patient_Ratio_In_DE();
        K_Inactive_Patient_Ratio_In_DEKpiBeanNeedsRefresh = false;
    }
    XsDecimal ret = null;
    BigDecimal value = null;    
    
    // Reads the target from the same cached bean as the DE value getter; for example, a target of
    // 0.05 is returned as XsDecimal 0.05.
    value = K_Inactive_Patient_Ratio_In_DEKpiBean.getTarget();
    
    if(value != null){
        if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER,CLASSNAME,METHOD,"KPI Value received from KPI Bean="+value);
        ret = new XsDecimal(value);
    }else{
        KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Delaware Inactive Patients","Inactive_Patient_ratio_in_DE");
        // The message and handler method name the target specifically, so the report can be told
        // apart from a null KPI value.
        KpiAccessException e = new KpiAccessException("KPI target value was null");
        MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo,null,getCurrentEvent(),logger,LOGGER_NAME); 
    }
    if(logger.isLoggable(WsLevel.FINEST))logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD,"Exit:"+ret);
    
    // Returns null only when the target was null and the handler returned.
    return ret;
}

	
}
