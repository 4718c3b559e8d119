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
 * An implementation of the <code>RejectRequest_KPI_Context</code> using a bean based approach.
 */
 public class BeanRejectRequest_KPI_Context
extends BaseBeanRejectRequest_KPI_Context
implements RejectRequest_KPI_Context
{
    /**
     * Taken from the runtime class, so a subclass reports its own name. It is used for the FINER
     * value records, while LOGGER_NAME is used for entry and exit.
     */
    private final String CLASSNAME = getClass().getName();

    /**
     * Source class name used in entry and exit trace records.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
    /**
     * Logger for this class, using the runtime message bundle.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
            "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Every refresh dereferences this without checking, so it must be assigned before the first
     * getter or refresh runs.
     */
    protected KpiAccess kpiAccess = null;


	/**
	 * Bean for accessing KPI "Reject_request_ratio_in_WI".
	 */
	private KpiBean K_Reject_Request_Ratio_In_WIKpiBean = null;
	/**
	 * Flag: true=KPI Bean needs to be refreshed. false=KPI Bean has been refreshed.
	 */
	private Boolean K_Reject_Request_Ratio_In_WIKpiBeanNeedsRefresh = Boolean.TRUE;

	/**
	 * Bean for accessing KPI "Reject_request_ratio_in_WY".
	 */
	private KpiBean K_Reject_Request_Ratio_In_WYKpiBean = null;
	/**
	 * Flag: true=KPI Bean needs to be refreshed. false=KPI Bean has been refreshed.
	 */
	private Boolean K_Reject_Request_Ratio_In_WYKpiBeanNeedsRefresh = Boolean.TRUE;
    
    /*==========================================================*/
    /* Methods used to access KPI Property Values               */
    /*==========================================================*/

	/**
	 * Get the end value of the "warning" KPI range for KPI "Reject_request_ratio_in_WI".
	 *
	 * @return value of K_Reject_Request_Ratio_In_WI_KR_Warning_1606_ES_EndValue_803 as an 
	 * XsDecimal object
	 * @throws StopFurtherExecutionException Thrown if the KPI range bean could not be found
	 * @throws OMRuntimeException      Thrown if any exception condition occurs. These conditions represent the basic runtime exceptions.
	 */
    public XsDecimal getK_Reject_Request_Ratio_In_WI_KR_Warning_1606_ES_EndValue_803()
        throws OMRuntimeException
	{
		final String METHOD = "getK_Reject_Request_Ratio_In_WI_KR_Warning_1606_ES_EndValue_803()";
        // The level check avoids building trace strings when tracing is off. This matters most for
        // the exit record, which concatenates the return value.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

		if (K_Reject_Request_Ratio_In_WIKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_WI();
			// The flag is cleared only after the refresh returns normally. If the refresh throws,
			// the flag stays TRUE and the next getter for this KPI retries it. All getters for
			// "Reject_request_ratio_in_WI" share this one flag and bean, so the bean is loaded at
			// most once per successful refresh on this instance.
			K_Reject_Request_Ratio_In_WIKpiBeanNeedsRefresh = Boolean.FALSE;
		}
		
		// This relies on the bean having been loaded by the refresh above. The range list itself
		// may be null.
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_WIKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans != null)
		{
			Iterator iterator = kpiRangeBeans.iterator();
			while(iterator.hasNext())
			{
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// The first range with this exact id wins, and any later duplicates are ignored. A
				// null list or a list with no match both lead to the not-found path below.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_WI/warning"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}				
			}
		}
        // A missing range is always fatal for this call. The handler is given the range details
        // first, and then StopFurtherExecutionException is thrown whatever the handler did.
        if (kpiRangeBean == null) {
        	KPIExecutionInformation kpiExecInfo  = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Wisconsin Rejected Requests", "Reject_request_ratio_in_WI");
        	// The range id and display name are both "warning". The handler receives them together
        	// with the KPI-level information built on the previous line.
        	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
        	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
    		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

            throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getEndValue();
        if (value != null) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
    		}
			ret = new XsDecimal(value);
        } else {
        	// Only KPI-level information is passed here, unlike the not-found path, which also
        	// passes the range.
        	KPIExecutionInformation execInfo  = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Wisconsin Rejected Requests", "Reject_request_ratio_in_WI");
        	KpiAccessException e = new KpiAccessException("KPI range value was null");
        	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }
		return ret;
	}

	/**
	 * Get the start value of the "acceptable" KPI range for KPI "Reject_request_ratio_in_WI".
	 *
	 * @return value of K_Reject_Request_Ratio_In_WI_KR_Acceptable_1608_KS_StartValue_804 as an 
	 * XsDecimal object
	 * @throws StopFurtherExecutionException Thrown if the KPI range bean could not be found
	 * @throws OMRuntimeException      Thrown if any exception condition occurs. These conditions represent the basic runtime exceptions.
	 */
    public XsDecimal getK_Reject_Request_Ratio_In_WI_KR_Acceptable_1608_KS_StartValue_804()
        throws OMRuntimeException
	{
		final String METHOD = "getK_Reject_Request_Ratio_In_WI_KR_Acceptable_1608_KS_StartValue_804()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

		if (K_Reject_Request_Ratio_In_WIKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_WI();
			K_Reject_Request_Ratio_In_WIKpiBeanNeedsRefresh = Boolean.FALSE;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_WIKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans != null)
		{
			Iterator iterator = kpiRangeBeans.iterator();
			while(iterator.hasNext())
			{
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// The id must match exactly, including the model name, the KPI id and the range
				// id.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_WI/acceptable"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}				
			}
		}
        if (kpiRangeBean == null) {
        	KPIExecutionInformation kpiExecInfo  = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Wisconsin Rejected Requests", "Reject_request_ratio_in_WI");
        	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
        	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
    		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

            throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret = null;
		BigDecimal value = null;
		// Start value of "acceptable". A null start is reported through the handler but is not
		// thrown, so callers must allow for a null result.
		value = kpiRangeBean.getStartValue();
        if (value != null) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
    		}
			ret = new XsDecimal(value);
        } else {
        	KPIExecutionInformation execInfo  = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Wisconsin Rejected Requests", "Reject_request_ratio_in_WI");
        	KpiAccessException e = new KpiAccessException("KPI range value was null");
        	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }
		return ret;
	}

	/**
	 * Get the end value of the "acceptable" KPI range for KPI "Reject_request_ratio_in_WI".
	 *
	 * @return value of K_Reject_Request_Ratio_In_WI_KR_Acceptable_1608_ES_EndValue_804 as an 
	 * XsDecimal object
	 * @throws StopFurtherExecutionException Thrown if the KPI range bean could not be found
	 * @throws OMRuntimeException      Thrown if any exception condition occurs. These conditions represent the basic runtime exceptions.
	 */
    public XsDecimal getK_Reject_Request_Ratio_In_WI_KR_Acceptable_1608_ES_EndValue_804()
        throws OMRuntimeException
	{
		final String METHOD = "getK_Reject_Request_Ratio_In_WI_KR_Acceptable_1608_ES_EndValue_804()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

		if (K_Reject_Request_Ratio_In_WIKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_WI();
			K_Reject_Request_Ratio_In_WIKpiBeanNeedsRefresh = Boolean.FALSE;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_WIKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans != null)
		{
			Iterator iterator = kpiRangeBeans.iterator();
			while(iterator.hasNext())
			{
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// This uses the same range id as the start-value getter above. The two methods
				// differ only in which end of the "acceptable" range they read.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_WI/acceptable"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}				
			}
		}
        if (kpiRangeBean == null) {
        	KPIExecutionInformation kpiExecInfo  = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Wisconsin Rejected Requests", "Reject_request_ratio_in_WI");
        	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
        	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
    		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

            throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret = null;
		BigDecimal value = null;
		// End value of "acceptable". For a range stored as start 0.05 and end 0.10, this method
		// returns 0.10, and the start getter returns 0.05.
		value = kpiRangeBean.getEndValue();
        if (value != null) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
    		}
			ret = new XsDecimal(value);
        } else {
        	KPIExecutionInformation execInfo  = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Wisconsin Rejected Requests", "Reject_request_ratio_in_WI");
        	KpiAccessException e = new KpiAccessException("KPI range value was null");
        	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }
		return ret;
	}

	/**
	 * Refresh the KPI bean for KPI "Reject_request_ratio_in_WY" including its target and ranges.
	 *
	 * @throws StopFurtherExecutionException Thrown if the refresh failed or returned no bean
	 * @throws OMRuntimeException      Thrown if any exception condition occurs. These conditions represent the basic runtime exceptions.
	 */
    public void refreshK_Reject_Request_Ratio_In_WY()
        throws OMRuntimeException
	{
		// Calling this method directly reloads the bean but does not touch the refresh flag. The
		// getters use the flag only to decide whether they must trigger this call themselves.
		final String METHOD = "refreshK_Reject_Request_Ratio_In_WY() ";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

		try {
			// The current bean is passed in and replaced by the result. On the first call it is
			// still null. A caught KpiAccessException leaves the field as it was before the call.
			K_Reject_Request_Ratio_In_WYKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Reject_Request_Ratio_In_WYKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
        	KPIExecutionInformation execInfo  = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Wyoming Rejected Requests", "Reject_request_ratio_in_WY");
        	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

            throw new StopFurtherExecutionException(e);
		}
        // A refresh that returns no bean is treated like an access failure. After this method
        // returns normally, the WY bean is therefore never null, and the getters can dereference
        // it without checking.
        if (K_Reject_Request_Ratio_In_WYKpiBean == null) {
        	KPIExecutionInformation execInfo  = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Wyoming Rejected Requests", "Reject_request_ratio_in_WY");
        	KpiAccessException e = new KpiAccessException("KPI Bean was null");
        	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

            throw new StopFurtherExecutionException(e);
        }
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Reject_request_ratio_in_WY");
		}
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
	}

	/**
	 * Get the KPI value for KPI "Reject_request_ratio_in_WY".
	 *
	 * @return value of K_Reject_Request_Ratio_In_WY as an 
	 * XsDecimal object
	 * @throws StopFurtherExecutionException Thrown if an exception condition occurs that should stop further processing
	 * @throws OMRuntimeException      Thrown if any exception condition occurs. These conditions represent the basic runtime exceptions.
	 */
    public XsDecimal getK_Reject_Request_Ratio_In_WY()
        throws OMRuntimeException
	{
		final String METHOD = "getK_Reject_Request_Ratio_In_WY()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

		if (K_Reject_Request_Ratio_In_WYKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_WY();
			// Same lazy-refresh rule as the other getters. The value, target and attention range
			// for WY all read from the single bean loaded here.
			K_Reject_Request_Ratio_In_WYKpiBeanNeedsRefresh = Boolean.FALSE;
		}
	    XsDecimal ret = null;
		BigDecimal value = null;
		// The KPI value may legitimately be null, for example before any value has been computed.
		// In that case the handler is notified and null is returned.
		value = K_Reject_Request_Ratio_In_WYKpiBean.getKpiValue();
        if (value != null) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
    		}
			ret = new XsDecimal(value);
        } else {
        	KPIExecutionInformation execInfo  = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Wyoming Rejected Requests", "Reject_request_ratio_in_WY");
        	KpiAccessException e = new KpiAccessException("KPI value was null");
        	MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }
        return ret;
	}

	/**
	 * Get the start value of the "attention" KPI range for KPI "Reject_request_ratio_in_WY".
	 *
	 * @return value of K_Reject_Request_Ratio_In_WY_KR_Attention_1610_KS_StartValue_805 as an 
	 * XsDecimal object
	 * @throws StopFurtherExecutionException Thrown if the KPI range bean could not be found
	 * @throws OMRuntimeException      Thrown if any exception condition occurs. These conditions represent the basic runtime exceptions.
	 */
    public XsDecimal getK_Reject_Request_Ratio_In_WY_KR_Attention_1610_KS_StartValue_805()
        throws OMRuntimeException
	{
		final String METHOD = "getK_Reject_Request_Ratio_In_WY_KR_Attention_1610_KS_StartValue_805()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

		if (K_Reject_Request_Ratio_In_WYKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_WY();
			K_Reject_Request_Ratio_In_WYKpiBeanNeedsRefresh = Boolean.FALSE;
		}
		
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_WYKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans != null)
		{
			Iterator iterator = kpiRangeBeans.iterator();
			while(iterator.hasNext())
			{
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// Same lookup rule as the WI range getters: first exact id match wins, and a
				// missing list or no match stops execution below.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_WY/attention"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}				
			}
		}
        if (kpiRangeBean == null) {
        	KPIExecutionInformation kpiExecInfo  = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Wyoming Rejected Requests", "Reject_request_ratio_in_WY");
        	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
        	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
    		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);

            throw new StopFurtherExecutionException(e);
        }
        XsDecimal ret = null;
		BigDecimal value = null;
		// A null start value yields a null return after the handler runs, in the same way as the
		// WI range getters.
		value = kpiRangeBean.getStartValue();
        if (value != null) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
    		}
			ret = new XsDecimal(value);
        } else {
        	KPIExecutionInformation execInfo  = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Wyoming Rejected Requests", "Reject_request_ratio_in_WY");
        	KpiAccessException e = new KpiAccessException("KPI range value was null");
        	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }
		return ret;
	}

	/**
	 * Get the target value for KPI "Reject_request_ratio_in_WY".
	 *
	 * @return value of K_Reject_Request_Ratio_In_WY_Target_271 as an 
	 * XsDecimal object
	 * @throws StopFurtherExecutionException Thrown if an exception condition occurs that should stop further processing
	 * @throws OMRuntimeException      Thrown if any exception condition occurs. These conditions represent the basic runtime exceptions.
	 */
	 public XsDecimal getK_Reject_Request_Ratio_In_WY_Target_271()
		throws OMRuntimeException
	 {
		final String METHOD = "getK_Reject_Request_Ratio_In_WY_Target_271()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
	
		if (K_Reject_Request_Ratio_In_WYKpiBeanNeedsRefresh) {
			refreshK_Reject_Request_Ratio_In_WY();
			K_Reject_Request_Ratio_In_WYKpiBeanNeedsRefresh = Boolean.FALSE;
		}
	    XsDecimal ret = null;
		BigDecimal value = null;
		// The target is read from the same refreshed bean as the value and ranges, so all of them
		// reflect one refresh.
		value = K_Reject_Request_Ratio_In_WYKpiBean.getTarget();
        if (value != null) {
    		if (logger.isLoggable(WsLevel.FINER)) {
    			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
    		}
			ret = new XsDecimal(value);
        } else {
        	// Reported through the target-specific handler, so a missing target can be handled
        	// differently from a missing value.
        	KPIExecutionInformation execInfo  = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Wyoming Rejected Requests", "Reject_request_ratio_in_WY");
        	KpiAccessException e = new KpiAccessException("KPI target value was null");
        	MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
        }
        return ret;
	 }

}
