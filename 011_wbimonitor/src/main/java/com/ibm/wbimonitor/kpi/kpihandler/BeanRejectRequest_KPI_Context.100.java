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
 * Exposes the start and end bounds of the named ranges of the Reject_request_ratio_in_WY KPI as
 * XsDecimal values, and refreshes the cached Total_No._of_Reject_Request_in_WI KPI bean. The
 * cached beans and the refresh flag are plain instance fields with no locking in this class.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context 
implements RejectRequest_KPI_Context 
{
    
	private final String CLASSNAME = this.getClass().getName();
    /**
     * Entry and exit traces are logged under this name, which ends in a colon, while value and
     * refresh traces use CLASSNAME; a filter on the source class must allow both to see a full
     * trace.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";	
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Must be set before any refresh runs: it starts as null and the refresh method calls it
	 * directly.
	 */
	protected KpiAccess kpiAccess = null;
		//
	// KPI KpiBeans
	//
	private KpiBean K_Reject_Request_Ratio_In_WYKpiBean = null;

	// KPI need refresh? indicators
	private Boolean K_Reject_Request_Ratio_In_WYKpiBeanNeedsRefresh = true;

	//
	// KPI KpiBeans
	//
	private KpiBean K_Total_No_Of_Reject_Request_In_WIKpiBean = null;

/**
 * Returns the end value of the "attention" range. A missing range stops execution with
 * StopFurtherExecutionException. A missing end value is only reported, and null is returned if the
 * handler returns normally.
 */
public XsDecimal getK_Reject_Request_Ratio_In_WY_KR_Attention_1610_ES_EndValue_805()
throws OMRuntimeException
{

    String METHOD = "getK_Reject_Request_Ratio_In_WY_KR_Attention_1610_ES_EndValue_805()";
    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Reject_Request_Ratio_In_WY_KR_Attention_1610_ES_EndValue_805()", "Entry");
    }

	XsDecimal ret=null;
	// Refresh the cached KPI Bean if needed.
	if (K_Reject_Request_Ratio_In_WYKpiBeanNeedsRefresh) {
		// The flag is cleared only after the refresh returns, so a refresh that throws leaves it
		// set and the next getter tries again. Whichever getter runs first does the refresh, and
		// the later getters on this instance reuse that bean, so all bounds they return come from
		// one snapshot.
		refreshK_Reject_Request_Ratio_In_WY();
		K_Reject_Request_Ratio_In_WYKpiBeanNeedsRefresh = false;
	}

	// Get the KPI Range bean
	KpiRangeBean kpiRangeBean = null;
	// Search kpiBean.kpiRangeBeans for the first matching range id
	List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_WYKpiBean.getKpiRangeBeans();
	// A null range list is handled the same as a list with no matching id: both lead to the
	// failure branch below.
	if (kpiRangeBeans != null) {
       	Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
      	while (iter.hasNext()) {
     		KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();
       		// Ids are compared exactly, case included, and the first match wins. This literal must
       		// equal the range id carried by the KPI bean, or every call ends in
       		// StopFurtherExecutionException.
       		if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_WY/attention")) {
          		kpiRangeBean = currentKpiRangeBean;
         		break;
        	}
      	} 
	}

	// The handler is called first so the failure is reported with both KPI and range context. The
	// throw always follows, so this method never goes on with a null range.
	if (kpiRangeBean == null) {
		// Create the KPI Execution Information to log the error
		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wyoming Rejected Requests","Reject_request_ratio_in_WY");
		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
		KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null,  getCurrentEvent(), logger, LOGGER_NAME);
		// Throw exception to stop further execution
		throw new StopFurtherExecutionException(e);
	} 

		
	// KpiBean and KpiRangeBean both exist. Now try to get the value.
	BigDecimal value = null;
	value= kpiRangeBean.getEndValue();
	// If the value is not null, perform Data Type Conversion
	if (value != null) {
		// Log a Value Received trace message
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,CLASSNAME,"getK_Reject_Request_Ratio_In_WY_KR_Attention_1610_ES_EndValue_805()","KPI Value received from KPI Bean=" + value);
		}
		// Perform Data Type Transformation from BigDecimal to XsDecimal
		ret = new XsDecimal(value);
	} else {
		// Unlike the missing-range case, no range context is attached and nothing is thrown here.
		// Execution continues and ret stays null.
		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wyoming Rejected Requests","Reject_request_ratio_in_WY");
		KpiAccessException e = new KpiAccessException("KPI range value was null");
		MCExceptionHandler.handleKpiRangeValueNullThrowable( getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	}

    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Reject_Request_Ratio_In_WY_KR_Attention_1610_ES_EndValue_805()","Exit:" + ret);
    }
    // May be null when the end value was null and the handler returned without throwing.
    return ret;
}
/**
 * Returns the start value of the "warning" range. Error handling matches the attention end value
 * getter.
 */
public XsDecimal getK_Reject_Request_Ratio_In_WY_KR_Warning_1612_KS_StartValue_806()
throws OMRuntimeException
{

    String METHOD = "getK_Reject_Request_Ratio_In_WY_KR_Warning_1612_KS_StartValue_806()";
    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Reject_Request_Ratio_In_WY_KR_Warning_1612_KS_StartValue_806()", "Entry");
    }

	XsDecimal ret=null;
	// Refresh the cached KPI Bean if needed.
	if (K_Reject_Request_Ratio_In_WYKpiBeanNeedsRefresh) {
		refreshK_Reject_Request_Ratio_In_WY();
		K_Reject_Request_Ratio_In_WYKpiBeanNeedsRefresh = false;
	}

	// Get the KPI Range bean
	KpiRangeBean kpiRangeBean = null;
	// Search kpiBean.kpiRangeBeans for the first matching range id
	List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_WYKpiBean.getKpiRangeBeans();
	if (kpiRangeBeans != null) {
       	Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
      	while (iter.hasNext()) {
     		KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();
       		// The start and end getters for "warning" search for the same id, so both bounds come
       		// from one range bean.
       		if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_WY/warning")) {
          		kpiRangeBean = currentKpiRangeBean;
         		break;
        	}
      	} 
	}

	if (kpiRangeBean == null) {
		// Create the KPI Execution Information to log the error
		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wyoming Rejected Requests","Reject_request_ratio_in_WY");
		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
		KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null,  getCurrentEvent(), logger, LOGGER_NAME);
		// Throw exception to stop further execution
		throw new StopFurtherExecutionException(e);
	} 

		
	// KpiBean and KpiRangeBean both exist. Now try to get the value.
	BigDecimal value = null;
	// Reads the start value; the end getter below reads getEndValue from the same range bean.
	value= kpiRangeBean.getStartValue();
	// If the value is not null, perform Data Type Conversion
	if (value != null) {
		// Log a Value Received trace message
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,CLASSNAME,"getK_Reject_Request_Ratio_In_WY_KR_Warning_1612_KS_StartValue_806()","KPI Value received from KPI Bean=" + value);
		}
		// Perform Data Type Transformation from BigDecimal to XsDecimal
		ret = new XsDecimal(value);
	} else {
		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wyoming Rejected Requests","Reject_request_ratio_in_WY");
		KpiAccessException e = new KpiAccessException("KPI range value was null");
		MCExceptionHandler.handleKpiRangeValueNullThrowable( getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	}

    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Reject_Request_Ratio_In_WY_KR_Warning_1612_KS_StartValue_806()","Exit:" + ret);
    }
    return ret;
}
/**
 * Returns the end value of the "warning" range. A missing range throws, and a missing value is
 * reported and may yield null.
 */
public XsDecimal getK_Reject_Request_Ratio_In_WY_KR_Warning_1612_ES_EndValue_806()
throws OMRuntimeException
{

    String METHOD = "getK_Reject_Request_Ratio_In_WY_KR_Warning_1612_ES_EndValue_806()";
    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Reject_Request_Ratio_In_WY_KR_Warning_1612_ES_EndValue_806()", "Entry");
    }

	XsDecimal ret=null;
	// Refresh the cached KPI Bean if needed.
	if (K_Reject_Request_Ratio_In_WYKpiBeanNeedsRefresh) {
		refreshK_Reject_Request_Ratio_In_WY();
		K_Reject_Request_Ratio_In_WYKpiBeanNeedsRefresh = false;
	}

	// Get the KPI Range bean
	KpiRangeBean kpiRangeBean = null;
	// Search kpiBean.kpiRangeBeans for the first matching range id
	List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_WYKpiBean.getKpiRangeBeans();
	if (kpiRangeBeans != null) {
       	Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
      	while (iter.hasNext()) {
     		KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();
       		if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_WY/warning")) {
          		kpiRangeBean = currentKpiRangeBean;
         		break;
        	}
      	} 
	}

	if (kpiRangeBean == null) {
		// Create the KPI Execution Information to log the error
		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wyoming Rejected Requests","Reject_request_ratio_in_WY");
		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
		KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null,  getCurrentEvent(), logger, LOGGER_NAME);
		// Throw exception to stop further execution
		throw new StopFurtherExecutionException(e);
	} 

		
	// KpiBean and KpiRangeBean both exist. Now try to get the value.
	BigDecimal value = null;
	value= kpiRangeBean.getEndValue();
	// If the value is not null, perform Data Type Conversion
	if (value != null) {
		// Log a Value Received trace message
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,CLASSNAME,"getK_Reject_Request_Ratio_In_WY_KR_Warning_1612_ES_EndValue_806()","KPI Value received from KPI Bean=" + value);
		}
		// Perform Data Type Transformation from BigDecimal to XsDecimal
		ret = new XsDecimal(value);
	} else {
		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wyoming Rejected Requests","Reject_request_ratio_in_WY");
		KpiAccessException e = new KpiAccessException("KPI range value was null");
		MCExceptionHandler.handleKpiRangeValueNullThrowable( getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	}

    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Reject_Request_Ratio_In_WY_KR_Warning_1612_ES_EndValue_806()","Exit:" + ret);
    }
    return ret;
}
/**
 * Returns the start value of the "acceptable" range. Error handling is the same as for the other
 * range getters.
 */
public XsDecimal getK_Reject_Request_Ratio_In_WY_KR_Acceptable_1614_KS_StartValue_807()
throws OMRuntimeException
{

    String METHOD = "getK_Reject_Request_Ratio_In_WY_KR_Acceptable_1614_KS_StartValue_807()";
    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Reject_Request_Ratio_In_WY_KR_Acceptable_1614_KS_StartValue_807()", "Entry");
    }

	XsDecimal ret=null;
	// Refresh the cached KPI Bean if needed.
	if (K_Reject_Request_Ratio_In_WYKpiBeanNeedsRefresh) {
		refreshK_Reject_Request_Ratio_In_WY();
		K_Reject_Request_Ratio_In_WYKpiBeanNeedsRefresh = false;
	}

	// Get the KPI Range bean
	KpiRangeBean kpiRangeBean = null;
	// Search kpiBean.kpiRangeBeans for the first matching range id
	List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_WYKpiBean.getKpiRangeBeans();
	if (kpiRangeBeans != null) {
       	Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
      	while (iter.hasNext()) {
     		KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();
       		// Must stay identical to the id searched by the acceptable end getter, so that both
       		// bounds refer to the same range.
       		if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_WY/acceptable")) {
          		kpiRangeBean = currentKpiRangeBean;
         		break;
        	}
      	} 
	}

	if (kpiRangeBean == null) {
		// Create the KPI Execution Information to log the error
		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wyoming Rejected Requests","Reject_request_ratio_in_WY");
		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
		KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null,  getCurrentEvent(), logger, LOGGER_NAME);
		// Throw exception to stop further execution
		throw new StopFurtherExecutionException(e);
	} 

		
	// KpiBean and KpiRangeBean both exist. Now try to get the value.
	BigDecimal value = null;
	value= kpiRangeBean.getStartValue();
	// If the value is not null, perform Data Type Conversion
	if (value != null) {
		// Log a Value Received trace message
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,CLASSNAME,"getK_Reject_Request_Ratio_In_WY_KR_Acceptable_1614_KS_StartValue_807()","KPI Value received from KPI Bean=" + value);
		}
		// Perform Data Type Transformation from BigDecimal to XsDecimal
		ret = new XsDecimal(value);
	} else {
		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wyoming Rejected Requests","Reject_request_ratio_in_WY");
		KpiAccessException e = new KpiAccessException("KPI range value was null");
		MCExceptionHandler.handleKpiRangeValueNullThrowable( getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	}

    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Reject_Request_Ratio_In_WY_KR_Acceptable_1614_KS_StartValue_807()","Exit:" + ret);
    }
    return ret;
}
/**
 * Returns the end value of the "acceptable" range.
 */
public XsDecimal getK_Reject_Request_Ratio_In_WY_KR_Acceptable_1614_ES_EndValue_807()
throws OMRuntimeException
{

    String METHOD = "getK_Reject_Request_Ratio_In_WY_KR_Acceptable_1614_ES_EndValue_807()";
    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Reject_Request_Ratio_In_WY_KR_Acceptable_1614_ES_EndValue_807()", "Entry");
    }

	XsDecimal ret=null;
	// Refresh the cached KPI Bean if needed.
	if (K_Reject_Request_Ratio_In_WYKpiBeanNeedsRefresh) {
		refreshK_Reject_Request_Ratio_In_WY();
		K_Reject_Request_Ratio_In_WYKpiBeanNeedsRefresh = false;
	}

	// Get the KPI Range bean
	KpiRangeBean kpiRangeBean = null;
	// Search kpiBean.kpiRangeBeans for the first matching range id
	List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_WYKpiBean.getKpiRangeBeans();
	if (kpiRangeBeans != null) {
       	Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator();
      	while (iter.hasNext()) {
     		KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iter.next();
       		if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_WY/acceptable")) {
          		kpiRangeBean = currentKpiRangeBean;
         		break;
        	}
      	} 
	}

	if (kpiRangeBean == null) {
		// Create the KPI Execution Information to log the error
		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wyoming Rejected Requests","Reject_request_ratio_in_WY");
		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
		KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null,  getCurrentEvent(), logger, LOGGER_NAME);
		// Throw exception to stop further execution
		throw new StopFurtherExecutionException(e);
	} 

		
	// KpiBean and KpiRangeBean both exist. Now try to get the value.
	BigDecimal value = null;
	value= kpiRangeBean.getEndValue();
	// If the value is not null, perform Data Type Conversion
	if (value != null) {
		// Log a Value Received trace message
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER,CLASSNAME,"getK_Reject_Request_Ratio_In_WY_KR_Acceptable_1614_ES_EndValue_807()","KPI Value received from KPI Bean=" + value);
		}
		// Perform Data Type Transformation from BigDecimal to XsDecimal
		ret = new XsDecimal(value);
	} else {
		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Wyoming Rejected Requests","Reject_request_ratio_in_WY");
		KpiAccessException e = new KpiAccessException("KPI range value was null");
		MCExceptionHandler.handleKpiRangeValueNullThrowable( getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
	}

    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Reject_Request_Ratio_In_WY_KR_Acceptable_1614_ES_EndValue_807()","Exit:" + ret);
    }
    return ret;
}
/**
 * Replaces the cached Total_No._of_Reject_Request_in_WI bean with the one returned by kpiAccess.
 * An access failure or a null result is reported and then ends in StopFurtherExecutionException,
 * so on normal return the field is non-null.
 */
public void refreshK_Total_No_Of_Reject_Request_In_WI()
throws OMRuntimeException
{

    String METHOD = "refreshK_Total_No_Of_Reject_Request_In_WI() ";
    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST,LOGGER_NAME,"refreshK_Total_No_Of_Reject_Request_In_WI() ", "Entry");
    }

	// KpiBean Needs to be refreshed.....
	try {
		// The current bean is passed in and the field is overwritten with the result. If the call
		// throws, the assignment never happens and the previous bean stays cached. Only the SPI
		// KpiAccessException is caught; it is a different type from the imported
		// KpiAccessException used below, and other exceptions propagate unchanged.
		this.K_Total_No_Of_Reject_Request_In_WIKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Reject_Request_In_WIKpiBean);
	} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
		// Create the KPI Execution Information to log the error
		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in WI","Total_No._of_Reject_Request_in_WI");
		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable( getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		// Throw exception to stop further execution
		throw new StopFurtherExecutionException(e);
	}

	// A null bean from the refresh is treated like an access failure. A local exception is created
	// so the handler gets the same kind of arguments as in the catch above.
	if (K_Total_No_Of_Reject_Request_In_WIKpiBean == null) {
		// Create the KPI Execution Information to log the error
		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in WI","Total_No._of_Reject_Request_in_WI");
		KpiAccessException e = new KpiAccessException("KPI Bean was null");
		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable( getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		// Throw exception to stop further execution
		throw new StopFurtherExecutionException(e);
	}

	// This trace names the KPI by its full id path rather than by its display name.
	if (logger.isLoggable(WsLevel.FINER)) {
		logger.logp(WsLevel.FINER, CLASSNAME ,"refreshK_Total_No_Of_Reject_Request_In_WI() ", "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_WI");
	}
  
    if (logger.isLoggable(WsLevel.FINEST)) {
        logger.logp(WsLevel.FINEST,LOGGER_NAME,"refreshK_Total_No_Of_Reject_Request_In_WI() ", "Exit");
    }
}
}
