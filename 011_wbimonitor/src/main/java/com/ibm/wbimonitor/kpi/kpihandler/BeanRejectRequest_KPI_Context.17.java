/*
 * Reads KPI data through a KpiAccess and returns it as XsDecimal values. Each of the two KpiBeans
 * has a cached field and a refresh flag that its getters share, so the first getter call fetches
 * the bean and later calls reuse it. A getter returns either the bean's KPI value or target, or
 * the start or end value of one range, which it finds by matching the range id. Every failure is
 * passed to MCExceptionHandler together with a KPIExecutionInformation that names the KPI. A
 * failed refresh or a missing range throws StopFurtherExecutionException, while a null value goes
 * to a null handler and, if that handler returns, the getter returns null.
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

public class BeanRejectRequest_KPI_Context extends
		BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {

    /**
     * Taken from the runtime class, so a subclass logs under its own name. Only the FINER messages
     * use it; entry and exit traces use LOGGER_NAME.
     */
    private final String CLASSNAME = this.getClass().getName();
    /**
     * Passed to logp as the source class for entry and exit traces, and as the logger name in
     * every MCExceptionHandler call below.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
    
    /**
     * Static, so every instance shares it. The second argument is the resource bundle used for the
     * logger's messages.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");
    
	/**
	 * Starts as null and nothing here sets it. refreshK_Reject_Request_Ratio_In_TN dereferences
	 * it, so it must be assigned before the first getter that triggers a refresh.
	 */
	protected KpiAccess kpiAccess = null;
    
	/**
	 * Holds the bean that the three getters after it read from. Those getters dereference it right
	 * after the refresh step, so it must be non-null once that step has run.
	 */
	private KpiBean  K_Reject_Request_Ratio_In_SDKpiBean = null;
	/**
	 * True until a refresh returns normally. Nothing in this class sets it back to true, so each
	 * instance fetches this bean at most once after a success.
	 */
	private Boolean  K_Reject_Request_Ratio_In_SDKpiBeanNeedsRefresh = true;

	/**
	 * Returns the end value of the range whose id ends in "/warning", from the cached bean.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_SD_KR_Warning_1242_ES_EndValue_621() throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_SD_KR_Warning_1242_ES_EndValue_621()";

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		//  If it hasn't yet been retrieved, go fetch the KpiBean from the monitor
		if (K_Reject_Request_Ratio_In_SDKpiBeanNeedsRefresh)
		{
			refreshK_Reject_Request_Ratio_In_SD();
			// Cleared only after the refresh returns. A refresh that throws leaves the flag true,
			// so the next getter call tries again.
			K_Reject_Request_Ratio_In_SDKpiBeanNeedsRefresh = false;
		}
		
		// Need to get a specific range from the bean.  Loop through the KPI Range Beans, and select the one we want:
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_SDKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// A null range list is handled like a list with no match: kpiRangeBean stays null and the
		// method takes the missing-range path below.
		if (kpiRangeBeans != null)
		{
		    for (Iterator i = kpiRangeBeans.iterator(); i.hasNext();)  
		    {
		        KpiRangeBean currentKpiRangeBean = (KpiRangeBean)i.next();
		        // The first match wins and the loop stops there. For a list ordered [acceptable,
		        // warning, warning], the second element is chosen and the third is never examined.
		        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_SD/warning"))
		        {
		        	kpiRangeBean = currentKpiRangeBean;  //match found
		        	break;
		        }
		    }
		}

		// Reports the missing range with range information labelled "warning", then throws. The
		// caller never gets a value for a range that does not exist.
		if (kpiRangeBean == null) {
    		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "South Dakota Rejected Requests", "Reject_request_ratio_in_SD");
    		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
    		KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
    		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		//assign the value to be returned
		BigDecimal value = null;
		
		// Only the end value matters here. The start value of the same range is not read.
		value = kpiRangeBean.getEndValue();
		
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}

			// Wraps the BigDecimal unchanged. This is the only place where ret becomes non-null.
			ret = new XsDecimal(value);
		}
        else {
        	// A null end value does not throw here. If handleKpiRangeValueNullThrowable returns
        	// normally, ret is still null and the method returns null.
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "South Dakota Rejected Requests", "Reject_request_ratio_in_SD");
        	KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
        // May be null, which happens only when the range value was null and the handler returned.
        return ret;
	}

	/**
	 * Returns the start value of the range whose id ends in "/acceptable".
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_SD_KR_Acceptable_1244_KS_StartValue_622() throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_SD_KR_Acceptable_1244_KS_StartValue_622()";

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		//  If it hasn't yet been retrieved, go fetch the KpiBean from the monitor
		if (K_Reject_Request_Ratio_In_SDKpiBeanNeedsRefresh)
		{
			refreshK_Reject_Request_Ratio_In_SD();
			K_Reject_Request_Ratio_In_SDKpiBeanNeedsRefresh = false;
		}
		
		// Need to get a specific range from the bean.  Loop through the KPI Range Beans, and select the one we want:
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_SDKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null)
		{
		    for (Iterator i = kpiRangeBeans.iterator(); i.hasNext();)  
		    {
		        KpiRangeBean currentKpiRangeBean = (KpiRangeBean)i.next();
		        // Matches the same id as the end-value getter after it. The two methods differ
		        // only in which bound they read from the matched range.
		        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_SD/acceptable"))
		        {
		        	kpiRangeBean = currentKpiRangeBean;  //match found
		        	break;
		        }
		    }
		}

		if (kpiRangeBean == null) {
    		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "South Dakota Rejected Requests", "Reject_request_ratio_in_SD");
    		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
    		KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
    		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		//assign the value to be returned
		BigDecimal value = null;
		
		// Reads the lower bound. The search and the null handling are the same as in the end-value
		// getters.
		value = kpiRangeBean.getStartValue();
		
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}

			ret = new XsDecimal(value);
		}
        else {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "South Dakota Rejected Requests", "Reject_request_ratio_in_SD");
        	KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
        return ret;
	}

	/**
	 * Returns the other bound of the range that the start-value getter reads. If that range has
	 * start 0 and end 5, the start getter returns XsDecimal(0) and this method returns
	 * XsDecimal(5).
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_SD_KR_Acceptable_1244_ES_EndValue_622() throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_SD_KR_Acceptable_1244_ES_EndValue_622()";

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		//  If it hasn't yet been retrieved, go fetch the KpiBean from the monitor
		if (K_Reject_Request_Ratio_In_SDKpiBeanNeedsRefresh)
		{
			refreshK_Reject_Request_Ratio_In_SD();
			K_Reject_Request_Ratio_In_SDKpiBeanNeedsRefresh = false;
		}
		
		// Need to get a specific range from the bean.  Loop through the KPI Range Beans, and select the one we want:
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_SDKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null)
		{
		    for (Iterator i = kpiRangeBeans.iterator(); i.hasNext();)  
		    {
		        KpiRangeBean currentKpiRangeBean = (KpiRangeBean)i.next();
		        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_SD/acceptable"))
		        {
		        	kpiRangeBean = currentKpiRangeBean;  //match found
		        	break;
		        }
		    }
		}

		if (kpiRangeBean == null) {
    		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "South Dakota Rejected Requests", "Reject_request_ratio_in_SD");
    		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
    		KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
    		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		//assign the value to be returned
		BigDecimal value = null;
		
		value = kpiRangeBean.getEndValue();
		
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}

			ret = new XsDecimal(value);
		}
        else {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "South Dakota Rejected Requests", "Reject_request_ratio_in_SD");
        	KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
        return ret;
	}
	/**
	 * Cached bean for the second KPI, kept apart from the first one's field and flag. Its getters
	 * read it right after the refresh step, so it must be non-null by then.
	 */
	private KpiBean  K_Reject_Request_Ratio_In_TNKpiBean = null;
	/**
	 * Has the same lifecycle as the first flag. It becomes false only after
	 * refreshK_Reject_Request_Ratio_In_TN returns normally.
	 */
	private Boolean  K_Reject_Request_Ratio_In_TNKpiBeanNeedsRefresh = true;

	/**
	 * Fetches the bean for this KPI and stores it in the field. On every failure it reports the
	 * error and throws StopFurtherExecutionException, so callers can rely on a non-null field
	 * after a normal return.
	 */
	public void refreshK_Reject_Request_Ratio_In_TN() throws OMRuntimeException
	{
		final String METHOD = "refreshK_Reject_Request_Ratio_In_TN() ";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD,"Entry");
		}

		try {
			// Passes the currently cached bean, which is null on the first call, and replaces the
			// field with the bean that comes back.
			K_Reject_Request_Ratio_In_TNKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Reject_Request_Ratio_In_TNKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
    		// The checked spi KpiAccessException is reported and then wrapped, so the caller sees
    		// StopFurtherExecutionException. Because the assignment did not complete, the field
    		// keeps its earlier value.
    		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Tennessee Rejected Requests","Reject_request_ratio_in_TN");
    		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
			throw new StopFurtherExecutionException(e);
		}
		// A null result is reported through the same refresh-failure handler, using a newly built
		// server-side KpiAccessException. Without this check, the getters would dereference a null
		// field.
		if (K_Reject_Request_Ratio_In_TNKpiBean == null) {
    		KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Tennessee Rejected Requests","Reject_request_ratio_in_TN");
    		KpiAccessException e = new KpiAccessException("KPI Bean was null");
    		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
			throw new StopFurtherExecutionException(e);
		}
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
					"Refreshed KPI Bean=/HealthcarePayer/Reject_request_ratio_in_TN");
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
    }

	/**
	 * Returns the bean's current KPI value itself, not a target or a range bound, so there is no
	 * range search.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_TN() throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_TN()";

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		//  If it hasn't yet been retrieved, go fetch the KpiBean from the monitor
		if (K_Reject_Request_Ratio_In_TNKpiBeanNeedsRefresh)
		{
			refreshK_Reject_Request_Ratio_In_TN();
			K_Reject_Request_Ratio_In_TNKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		//assign the value to be returned
		BigDecimal value = null;
		
		// Read straight from the cached bean. Once the bean is cached, repeated calls return the
		// same value until a new instance fetches again.
		value = K_Reject_Request_Ratio_In_TNKpiBean.getKpiValue();
		
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}

			ret = new XsDecimal(value);
		}
        else {
        	// A null KPI value goes to handleKpiValueNullThrowable and nothing is thrown here. If
        	// that handler returns, the method returns null.
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Tennessee Rejected Requests","Reject_request_ratio_in_TN");
        	KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME); 
        }

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
        return ret;
	}

	/**
	 * Returns the target stored on the cached bean. It shares the refresh flag with the other
	 * getters for this bean.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_TN_Target_210() throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_TN_Target_210()";

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		//  If it hasn't yet been retrieved, go fetch the KpiBean from the monitor
		if (K_Reject_Request_Ratio_In_TNKpiBeanNeedsRefresh)
		{
			refreshK_Reject_Request_Ratio_In_TN();
			K_Reject_Request_Ratio_In_TNKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		//assign the value to be returned
		BigDecimal value = null;
		
		value = K_Reject_Request_Ratio_In_TNKpiBean.getTarget();
		
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}

			ret = new XsDecimal(value);
		}
        else {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Tennessee Rejected Requests", "Reject_request_ratio_in_TN");
    		KpiAccessException e = new KpiAccessException("KPI target value was null");
			// Uses the handler for a null target, not the one for a null value. The message and
			// the handler method are the only things that differ from the value getter.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
        return ret;
	}

	/**
	 * Returns the start value of this KPI's range whose id ends in "/acceptable". It follows the
	 * same search, failure and null rules as the range getters for the first bean.
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_TN_KR_Acceptable_1246_KS_StartValue_623() throws OMRuntimeException {
		final String METHOD = "getK_Reject_Request_Ratio_In_TN_KR_Acceptable_1246_KS_StartValue_623()";

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		//  If it hasn't yet been retrieved, go fetch the KpiBean from the monitor
		if (K_Reject_Request_Ratio_In_TNKpiBeanNeedsRefresh)
		{
			refreshK_Reject_Request_Ratio_In_TN();
			K_Reject_Request_Ratio_In_TNKpiBeanNeedsRefresh = false;
		}
		
		// Need to get a specific range from the bean.  Loop through the KPI Range Beans, and select the one we want:
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_TNKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null)
		{
		    for (Iterator i = kpiRangeBeans.iterator(); i.hasNext();)  
		    {
		        KpiRangeBean currentKpiRangeBean = (KpiRangeBean)i.next();
		        // The id must match exactly, because equals is case-sensitive. A range that
		        // differs only in case or in the prefix is not found and leads to the throw below.
		        if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_TN/acceptable"))
		        {
		        	kpiRangeBean = currentKpiRangeBean;  //match found
		        	break;
		        }
		    }
		}

		// Reports the failure with range information labelled "acceptable" and stops execution,
		// the same way as the range getters above.
		if (kpiRangeBean == null) {
    		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Tennessee Rejected Requests", "Reject_request_ratio_in_TN");
    		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
    		KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
    		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		//assign the value to be returned
		BigDecimal value = null;
		
		// Only the start value is read. A null value is treated in the else branch below, not
		// here.
		value = kpiRangeBean.getStartValue();
		
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
			{
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}

			ret = new XsDecimal(value);
		}
        else {
        	// Reports a null start value with the KPI-level execution information, not with range
        	// information. If the handler returns, ret stays null.
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Tennessee Rejected Requests", "Reject_request_ratio_in_TN");
        	KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}
        // Non-null only when the range was found and its start value was present.
        return ret;
	}
}
