package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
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

import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Reads the start and end bounds of ranges of the KPI Total_No._of_Reject_Request_in_MS from a KPI
 * bean that is loaded lazily, and returns them as XsDecimal. Every getter runs the same steps:
 * refresh if flagged, find the range by its id, stop hard if the range is missing, and pass a null
 * bound to the handler without throwing.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context
{

	/**
	 * Taken from the runtime class, so a subclass would appear under its own name in the FINER
	 * traces.
	 */
	private final String CLASSNAME= this.getClass().getName();
    
	/**
	 * Passed as the source class to the entry and exit traces and to the exception handler. It
	 * ends with a colon, unlike the logger name below.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";

    /**
     * The logger is static and shared by all instances. Its messages resolve against the
     * runtimeMessages resource bundle named here.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	
	//////////////////////////////////////////////////////////////////////////
	// Members for KPI #'s of KPIs on the Business Item
	//////////////////////////////////////////////////////////////////////////

	//This is the KPI bean obtained from the KPI context bean
	private KpiBean K_Total_No_Of_Reject_Request_In_MSKpiBean = null;;
	//This boolean is to indicate whether the kpi bean needs to be refreshed
	private java.lang.Boolean K_Total_No_Of_Reject_Request_In_MSKpiBeanNeedsRefresh = true;

	/**
	 * Return the Begin/Start value for KPI KR Acceptable in Total_No._of_Reject_Request_in_MS of KPI Total_No._of_Reject_Request_in_MS
	 * 
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_MS_KR_Acceptable_1778_KS_StartValue_889() throws OMRuntimeException
	{
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_MS_KR_Acceptable_1778_KS_StartValue_889()";
		// The level check keeps the message strings from being built when FINEST tracing is off.
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_No_Of_Reject_Request_In_MS_KR_Acceptable_1778_KS_StartValue_889()","Entry");

		//Refresh the KPI bean only when it is flagged for refresh
		if(K_Total_No_Of_Reject_Request_In_MSKpiBeanNeedsRefresh)
		{
			// The flag is cleared only after the refresh returns, so if the refresh throws, the
			// next getter call tries again. Once it is cleared, every getter in this class reuses
			// the same bean until the flag is set to true again.
			refreshK_Total_No_Of_Reject_Request_In_MS();
            //The boolean is set to false as to not refresh the KPI bean again until it is flagged again
			K_Total_No_Of_Reject_Request_In_MSKpiBeanNeedsRefresh = false;
	    }
		//Get the list of KPI range beans corresponding to the KPI Range instances in the KPI context
		List <KpiRangeBean> kpiRangeBeans =  K_Total_No_Of_Reject_Request_In_MSKpiBean.getKpiRangeBeans();
		//Iterate through the KPI range beans to find the KPI range that matches the ID of the KPI range instance
		//in the KPI context corresponding to this method.
		KpiRangeBean kpiRangeBean = null;
		// A null list is handled like a list without the wanted range: kpiRangeBean stays null and
		// the failure path below runs.
		if (kpiRangeBeans != null) {
	        for (Iterator i1 = kpiRangeBeans.iterator(); i1.hasNext();) {
	            // The raw Iterator returns Object, so each element needs this cast.
	            KpiRangeBean currentKpiRangeBean = (KpiRangeBean) i1.next();
	            // Matching uses the exact full range id, in the form /HealthcarePayer/<KPI
	            // id>/<range id>. The first match wins, so a duplicate id later in the list is
	            // ignored. The start and end getters of one range search for the same id.
	            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_MS/acceptable")) {
	            	kpiRangeBean = currentKpiRangeBean;
	            	break;
	            }
	        }
        }
		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MS", "Total_No._of_Reject_Request_in_MS");
			// The range id and the range name are both "acceptable", the last segment of the id
			// searched for above.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),  logger, LOGGER_NAME);
			// A missing range always ends in this throw, after the handler has received the
			// exception, so a caller never gets a value for a range that is absent from the bean.
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		// Only the start bound is read here; the end bound of the same range has its own getter.
		value = kpiRangeBean.getStartValue();
		if (value != null)
		{
			// This trace passes CLASSNAME as the source class, while the entry and exit traces
			// pass LOGGER_NAME.
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,CLASSNAME, "getK_Total_No_Of_Reject_Request_In_MS_KR_Acceptable_1778_KS_StartValue_889()", "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MS", "Total_No._of_Reject_Request_in_MS");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			// Unlike a missing range, a null bound is not followed by a throw here. If the handler
			// returns normally, the method goes on and returns null, so callers must accept a null
			// result.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),  logger, LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_No_Of_Reject_Request_In_MS_KR_Acceptable_1778_KS_StartValue_889()","Exit:"+ret);
		// ret is null only when the start value was null and the handler returned.
		return ret;
	}

	/**
	 * Return the End value for KPI KR Acceptable in Total_No._of_Reject_Request_in_MS of KPI Total_No._of_Reject_Request_in_MS
	 * 
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_MS_KR_Acceptable_1778_ES_EndValue_889() throws OMRuntimeException
	{
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_MS_KR_Acceptable_1778_ES_EndValue_889()";
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_No_Of_Reject_Request_In_MS_KR_Acceptable_1778_ES_EndValue_889()","Entry");

		//Refresh the KPI bean only when it is flagged for refresh
		if(K_Total_No_Of_Reject_Request_In_MSKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Reject_Request_In_MS();
            //The boolean is set to false as to not refresh the KPI bean again until it is flagged again
			K_Total_No_Of_Reject_Request_In_MSKpiBeanNeedsRefresh = false;
	    }
		//Get the list of KPI range beans corresponding to the KPI Range instances in the KPI context
		List <KpiRangeBean> kpiRangeBeans =  K_Total_No_Of_Reject_Request_In_MSKpiBean.getKpiRangeBeans();
		//Iterate through the KPI range beans to find the KPI range that matches the ID of the KPI range instance
		//in the KPI context corresponding to this method.
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
	        for (Iterator i1 = kpiRangeBeans.iterator(); i1.hasNext();) {
	            KpiRangeBean currentKpiRangeBean = (KpiRangeBean) i1.next();
	            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_MS/acceptable")) {
	            	kpiRangeBean = currentKpiRangeBean;
	            	break;
	            }
	        }
        }
		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MS", "Total_No._of_Reject_Request_in_MS");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),  logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		// Same lookup as the start getter for this range, but the end bound is read.
		value = kpiRangeBean.getEndValue();
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,CLASSNAME, "getK_Total_No_Of_Reject_Request_In_MS_KR_Acceptable_1778_ES_EndValue_889()", "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MS" , "Total_No._of_Reject_Request_in_MS");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),  logger, LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_No_Of_Reject_Request_In_MS_KR_Acceptable_1778_ES_EndValue_889()","Exit:"+ret);
		return ret;
	}

	/**
	 * Return the Begin/Start value for KPI KR Warning in Total_No._of_Reject_Request_in_MS of KPI Total_No._of_Reject_Request_in_MS
	 * 
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_MS_KR_Warning_1780_KS_StartValue_890() throws OMRuntimeException
	{
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_MS_KR_Warning_1780_KS_StartValue_890()";
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_No_Of_Reject_Request_In_MS_KR_Warning_1780_KS_StartValue_890()","Entry");

		//Refresh the KPI bean only when it is flagged for refresh
		if(K_Total_No_Of_Reject_Request_In_MSKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Reject_Request_In_MS();
            //The boolean is set to false as to not refresh the KPI bean again until it is flagged again
			K_Total_No_Of_Reject_Request_In_MSKpiBeanNeedsRefresh = false;
	    }
		//Get the list of KPI range beans corresponding to the KPI Range instances in the KPI context
		List <KpiRangeBean> kpiRangeBeans =  K_Total_No_Of_Reject_Request_In_MSKpiBean.getKpiRangeBeans();
		//Iterate through the KPI range beans to find the KPI range that matches the ID of the KPI range instance
		//in the KPI context corresponding to this method.
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
	        for (Iterator i1 = kpiRangeBeans.iterator(); i1.hasNext();) {
	            KpiRangeBean currentKpiRangeBean = (KpiRangeBean) i1.next();
	            // The warning start and end getters search for this same id; changing it in only
	            // one of them would make the two read bounds from different ranges.
	            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_MS/warning")) {
	            	kpiRangeBean = currentKpiRangeBean;
	            	break;
	            }
	        }
        }
		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MS", "Total_No._of_Reject_Request_in_MS");
			// The range id and the range name are both "warning", the last segment of the id
			// searched for above.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),  logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,CLASSNAME, "getK_Total_No_Of_Reject_Request_In_MS_KR_Warning_1780_KS_StartValue_890()", "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MS" , "Total_No._of_Reject_Request_in_MS");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),  logger, LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_No_Of_Reject_Request_In_MS_KR_Warning_1780_KS_StartValue_890()","Exit:"+ret);
		return ret;
	}

	/**
	 * Return the End value for KPI KR Warning in Total_No._of_Reject_Request_in_MS of KPI Total_No._of_Reject_Request_in_MS
	 * 
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_MS_KR_Warning_1780_ES_EndValue_890() throws OMRuntimeException
	{
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_MS_KR_Warning_1780_ES_EndValue_890()";
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_No_Of_Reject_Request_In_MS_KR_Warning_1780_ES_EndValue_890()","Entry");

		//Refresh the KPI bean only when it is flagged for refresh
		if(K_Total_No_Of_Reject_Request_In_MSKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Reject_Request_In_MS();
            //The boolean is set to false as to not refresh the KPI bean again until it is flagged again
			K_Total_No_Of_Reject_Request_In_MSKpiBeanNeedsRefresh = false;
	    }
		//Get the list of KPI range beans corresponding to the KPI Range instances in the KPI context
		List <KpiRangeBean> kpiRangeBeans =  K_Total_No_Of_Reject_Request_In_MSKpiBean.getKpiRangeBeans();
		//Iterate through the KPI range beans to find the KPI range that matches the ID of the KPI range instance
		//in the KPI context corresponding to this method.
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
	        for (Iterator i1 = kpiRangeBeans.iterator(); i1.hasNext();) {
	            KpiRangeBean currentKpiRangeBean = (KpiRangeBean) i1.next();
	            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_MS/warning")) {
	            	kpiRangeBean = currentKpiRangeBean;
	            	break;
	            }
	        }
        }
		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MS", "Total_No._of_Reject_Request_in_MS");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),  logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		value = kpiRangeBean.getEndValue();
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,CLASSNAME, "getK_Total_No_Of_Reject_Request_In_MS_KR_Warning_1780_ES_EndValue_890()", "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MS", "Total_No._of_Reject_Request_in_MS");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),  logger, LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_No_Of_Reject_Request_In_MS_KR_Warning_1780_ES_EndValue_890()","Exit:"+ret);
		return ret;
	}

	/**
	 * Return the Begin/Start value for KPI KR Attention in Total_No._of_Reject_Request_in_MS of KPI Total_No._of_Reject_Request_in_MS
	 * 
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_MS_KR_Attention_1782_KS_StartValue_891() throws OMRuntimeException
	{
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_MS_KR_Attention_1782_KS_StartValue_891()";
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_No_Of_Reject_Request_In_MS_KR_Attention_1782_KS_StartValue_891()","Entry");

		//Refresh the KPI bean only when it is flagged for refresh
		if(K_Total_No_Of_Reject_Request_In_MSKpiBeanNeedsRefresh)
		{
			refreshK_Total_No_Of_Reject_Request_In_MS();
            //The boolean is set to false as to not refresh the KPI bean again until it is flagged again
			K_Total_No_Of_Reject_Request_In_MSKpiBeanNeedsRefresh = false;
	    }
		//Get the list of KPI range beans corresponding to the KPI Range instances in the KPI context
		List <KpiRangeBean> kpiRangeBeans =  K_Total_No_Of_Reject_Request_In_MSKpiBean.getKpiRangeBeans();
		//Iterate through the KPI range beans to find the KPI range that matches the ID of the KPI range instance
		//in the KPI context corresponding to this method.
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
	        // Iteration stops at the first match, so at most one range bean is picked.
	        for (Iterator i1 = kpiRangeBeans.iterator(); i1.hasNext();) {
	            KpiRangeBean currentKpiRangeBean = (KpiRangeBean) i1.next();
	            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_MS/attention")) {
	            	kpiRangeBean = currentKpiRangeBean;
	            	break;
	            }
	        }
        }
		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MS", "Total_No._of_Reject_Request_in_MS");
			// The range id and the range name are both "attention", the last segment of the id
			// searched for above.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),  logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		XsDecimal ret = null;
		java.math.BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		if (value != null)
		{
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER,CLASSNAME, "getK_Total_No_Of_Reject_Request_In_MS_KR_Attention_1782_KS_StartValue_891()", "KPI Value received from KPI Bean=" + value);
			ret = new XsDecimal(value);
		}
		else
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in MS" , "Total_No._of_Reject_Request_in_MS");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(),  logger, LOGGER_NAME);
		}
		if(logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST,LOGGER_NAME,"getK_Total_No_Of_Reject_Request_In_MS_KR_Attention_1782_KS_StartValue_891()","Exit:"+ret);
		return ret;
	}

}
