/*
 * Supplies the figures of two claims KPIs by reading them from KPI beans obtained through a
 * KpiAccess. Each KPI has a cached bean field and a Boolean flag: the first getter call for that
 * KPI runs its refresh method and clears the flag, and later calls reuse the cached bean. Range
 * getters search the bean's range list for one fixed range id and return that range's start or end
 * value, while the value and target getters read the bean directly. A bean or range that cannot be
 * obtained is reported to MCExceptionHandler and ends evaluation with
 * StopFurtherExecutionException, whereas a null number is reported and, if the handler returns,
 * yields null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRTCA_Transaction_KPI_Context;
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
 * Implementation of the data access interface using KPI access beans.
 */
public class BeanRTCA_Transaction_KPI_Context extends
		BaseBeanRTCA_Transaction_KPI_Context implements RTCA_Transaction_KPI_Context {

	/**
	 * Runtime class name, used as the source class in the FINER value traces, while entry and exit
	 * traces use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
	/**
	 * Source name passed to the entry and exit traces and to every MCExceptionHandler call, so
	 * handler output is tagged with this model-specific name.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";

	/** Logger for this class. */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Must be assigned before any refresh runs, because refreshK_North_Corolina_Rejected_Claims
	 * calls it directly.
	 */
	protected KpiAccess kpiAccess = null;



	/**
	 * Cached bean whose range list the four New Mexico getters search; it is filled by
	 * refreshK_New_Mexico_Rejected_Claims.
	 */
	private KpiBean K_New_Mexico_Rejected_ClaimsKpiBean = null;
	/**
	 * True until the first New Mexico getter runs the refresh; the four getters share it, so only
	 * the first of them triggers the refresh and the rest read the cached bean.
	 */
	private Boolean K_New_Mexico_Rejected_ClaimsKpiBeanNeedsRefresh = true;

	/**
	 * Bean and flag for the North Corolina KPI, shared the same way by its value and target
	 * getters.
	 */
	private KpiBean K_North_Corolina_Rejected_ClaimsKpiBean = null;
	private Boolean K_North_Corolina_Rejected_ClaimsKpiBeanNeedsRefresh = true;

	/**
	 * Returns the start value of the New Mexico warning range, e.g. a range starting at 10 comes
	 * back as XsDecimal 10.
	 */
	public XsDecimal getK_New_Mexico_Rejected_Claims_KR_Warning_292_KS_StartValue_146() throws OMRuntimeException {
		final String METHOD = "getK_New_Mexico_Rejected_Claims_KR_Warning_292_KS_StartValue_146()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// The flag is cleared only after the refresh returns, so a refresh that throws leaves it
		// true and the next call tries again.
		if (K_New_Mexico_Rejected_ClaimsKpiBeanNeedsRefresh)
		{
		this.refreshK_New_Mexico_Rejected_Claims();
			K_New_Mexico_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
		// Dereferences the cached bean without a null check, so it relies on the refresh having
		// produced a bean.
		List<KpiRangeBean> kpiRangeBeans = K_New_Mexico_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// A null list is treated like a list without the wanted range and leads to the failure
		// branch below.
		if (kpiRangeBeans != null)
		{
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while(iterator.hasNext())
			{
				KpiRangeBean currentKpiRangeBean = iterator.next();
				// The first range whose id matches exactly is used. With ranges ordered attention,
				// warning, the loop skips attention and stops at warning.
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/New_Mexico_Rejected_Claims/warning"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// No matching range is a hard failure: it is reported with the KPI and range names, then
		// evaluation stops.
		if (kpiRangeBean == null) 
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"New Mexico Rejected Claims", "New_Mexico_Rejected_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
					"warning", "warning");
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), t,
					execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			// Thrown after the handler call, so the caller never receives a value for a missing
			// range, whatever the handler does.
			throw new StopFurtherExecutionException(t);
		}
		XsDecimal ret = null;
		BigDecimal value = null;


		// The start value is the only field read here, and the end getter differs from this method
		// only in that read.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			// The BigDecimal is wrapped as it is, with no rounding or scale change.
			ret = new XsDecimal(value);
		} 
		else {
			// A range that exists but has no start value is reported through a separate handler
			// path; this branch does not throw, so ret stays null unless the handler throws.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"New Mexico Rejected Claims", "New_Mexico_Rejected_Claims");
			KpiAccessException t = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), t,
					kpiExecInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + String.valueOf(ret));
		}

		// Either the wrapped value or null, null only when the range value was missing and the
		// handler returned normally.
		return ret;
	}

	/**
	 * Same lookup as the warning start getter, but returns the warning range's end value; a
	 * missing range stops evaluation and a null end value yields null after reporting.
	 */
	public XsDecimal getK_New_Mexico_Rejected_Claims_KR_Warning_292_ES_EndValue_146() throws OMRuntimeException {
		final String METHOD = "getK_New_Mexico_Rejected_Claims_KR_Warning_292_ES_EndValue_146()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_New_Mexico_Rejected_ClaimsKpiBeanNeedsRefresh)
		{
		this.refreshK_New_Mexico_Rejected_Claims();
			K_New_Mexico_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_New_Mexico_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null)
		{
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while(iterator.hasNext())
			{
				KpiRangeBean currentKpiRangeBean = iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/New_Mexico_Rejected_Claims/warning"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) 
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"New Mexico Rejected Claims", "New_Mexico_Rejected_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
					"warning", "warning");
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), t,
					execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(t);
		}
		XsDecimal ret = null;
		BigDecimal value = null;


		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} 
		else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"New Mexico Rejected Claims", "New_Mexico_Rejected_Claims");
			KpiAccessException t = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), t,
					kpiExecInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + String.valueOf(ret));
		}

		return ret;
	}

	/**
	 * Returns the start value of the attention range. The lookup uses the attention id, and the
	 * failure report names the attention range.
	 */
	public XsDecimal getK_New_Mexico_Rejected_Claims_KR_Attention_294_KS_StartValue_147() throws OMRuntimeException {
		final String METHOD = "getK_New_Mexico_Rejected_Claims_KR_Attention_294_KS_StartValue_147()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_New_Mexico_Rejected_ClaimsKpiBeanNeedsRefresh)
		{
		this.refreshK_New_Mexico_Rejected_Claims();
			K_New_Mexico_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_New_Mexico_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null)
		{
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while(iterator.hasNext())
			{
				KpiRangeBean currentKpiRangeBean = iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/New_Mexico_Rejected_Claims/attention"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) 
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"New Mexico Rejected Claims", "New_Mexico_Rejected_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
					"attention", "attention");
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), t,
					execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(t);
		}
		XsDecimal ret = null;
		BigDecimal value = null;


		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} 
		else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"New Mexico Rejected Claims", "New_Mexico_Rejected_Claims");
			KpiAccessException t = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), t,
					kpiExecInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + String.valueOf(ret));
		}

		return ret;
	}

	/**
	 * Returns the end value of the attention range, with the same refresh, lookup and null
	 * handling as the other range getters.
	 */
	public XsDecimal getK_New_Mexico_Rejected_Claims_KR_Attention_294_ES_EndValue_147() throws OMRuntimeException {
		final String METHOD = "getK_New_Mexico_Rejected_Claims_KR_Attention_294_ES_EndValue_147()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_New_Mexico_Rejected_ClaimsKpiBeanNeedsRefresh)
		{
		this.refreshK_New_Mexico_Rejected_Claims();
			K_New_Mexico_Rejected_ClaimsKpiBeanNeedsRefresh = false;
		}
		List<KpiRangeBean> kpiRangeBeans = K_New_Mexico_Rejected_ClaimsKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null)
		{
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			while(iterator.hasNext())
			{
				KpiRangeBean currentKpiRangeBean = iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/New_Mexico_Rejected_Claims/attention"))
				{
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) 
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"New Mexico Rejected Claims", "New_Mexico_Rejected_Claims");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
					"attention", "attention");
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), t,
					execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(t);
		}
		XsDecimal ret = null;
		BigDecimal value = null;


		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		} 
		else {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
					"New Mexico Rejected Claims", "New_Mexico_Rejected_Claims");
			KpiAccessException t = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), t,
					kpiExecInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + String.valueOf(ret));
		}

		return ret;
	}

	/**
	 * Refreshes the North Corolina Rejected Claims KPI bean through the KPI access.
	 * 
	 * @throws OMRuntimeException 
	 */
	public void refreshK_North_Corolina_Rejected_Claims() throws OMRuntimeException {
		// The trailing space is part of the method name string used in the traces here.
		final String METHOD = "refreshK_North_Corolina_Rejected_Claims() ";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
        try {
                // Passes the current bean, null on the first call, and replaces the field with
                // whatever the access returns, so the old bean is dropped even if the result is
                // null.
                K_North_Corolina_Rejected_ClaimsKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_North_Corolina_Rejected_ClaimsKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
                KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
                        "North Corolina Rejected Claims", "North_Corolina_Rejected_Claims");
                
                // The SPI exception is reported as a refresh failure, then wrapped in
                // StopFurtherExecutionException so no getter continues with a stale or missing
                // bean.
                MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, kpiExecInfo, null,
                                this.getCurrentEvent(), logger, LOGGER_NAME);
                throw new StopFurtherExecutionException(e);
        }
        
        // A null result without an exception is treated as the same refresh failure, so after a
        // normal return the field always holds a bean.
        if (K_North_Corolina_Rejected_ClaimsKpiBean == null) {
                KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
                        "North Corolina Rejected Claims", "North_Corolina_Rejected_Claims");
                KpiAccessException e = new KpiAccessException("KPI Bean was null");

                        MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), e, kpiExecInfo, null,
                                        this.getCurrentEvent(), logger, LOGGER_NAME);
                        throw new StopFurtherExecutionException(e);
        }

        // Traces the KPI path, not the bean contents, once the refresh has succeeded.
        if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_North_Corolina_Rejected_Claims() ",
                                "Refreshed KPI Bean=" + "/ProcessClaim/North_Corolina_Rejected_Claims");
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
                logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_North_Corolina_Rejected_Claims() ", "Exit");
        }


	}

	/**
	 * Returns the current KPI value of North Corolina Rejected Claims, refreshing the bean first
	 * if this is the first read for this KPI.
	 */
	public XsDecimal getK_North_Corolina_Rejected_Claims() throws OMRuntimeException {

		final String METHOD = "getK_North_Corolina_Rejected_Claims()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
        // Shares the flag with the target getter, so whichever of the two runs first triggers the
        // only refresh.
        if (K_North_Corolina_Rejected_ClaimsKpiBeanNeedsRefresh)
        {
        		this.refreshK_North_Corolina_Rejected_Claims();
                K_North_Corolina_Rejected_ClaimsKpiBeanNeedsRefresh = false;
        }
        XsDecimal ret = null;
        BigDecimal value = null;
        // Reads the KPI value from the bean; unlike the range getters, no list search is needed.
        value = K_North_Corolina_Rejected_ClaimsKpiBean.getKpiValue();

        if (value != null) {
                        if (logger.isLoggable(WsLevel.FINER)) {
                                        logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                                                                        "KPI Value received from KPI Bean=" + value);
                        }
                        ret = new XsDecimal(value);
        } else {
        		// A null KPI value is reported through the value-null handler path and does not
        		// stop evaluation here; null is returned if the handler returns.
        		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
        				"North Corolina Rejected Claims", "North_Corolina_Rejected_Claims");
        		KpiAccessException t = new KpiAccessException("KPI value was null");

                MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), t,
                        kpiExecInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
                        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + String.valueOf(ret));
        }

        return ret;

	}

	/**
	 * Returns the target of the North Corolina KPI from the same cached bean as the value getter.
	 */
	public XsDecimal getK_North_Corolina_Rejected_Claims_Target_75() throws OMRuntimeException {
		final String METHOD = "getK_North_Corolina_Rejected_Claims_Target_75()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
        if (K_North_Corolina_Rejected_ClaimsKpiBeanNeedsRefresh)
        {
       		this.refreshK_North_Corolina_Rejected_Claims();
                K_North_Corolina_Rejected_ClaimsKpiBeanNeedsRefresh = false;
        }
        XsDecimal ret = null;
        BigDecimal value = null;
        // Reads the target instead of the KPI value; apart from the trace and the handler path,
        // the steps match getK_North_Corolina_Rejected_Claims.
        value = K_North_Corolina_Rejected_ClaimsKpiBean.getTarget();

        if (value != null) {
                        if (logger.isLoggable(WsLevel.FINER)) {
                                        logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                                                                        "KPI Value received from KPI Bean=" + value);
                        }
                        ret = new XsDecimal(value);
        } else {
        		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), 
        				"North Corolina Rejected Claims", "North_Corolina_Rejected_Claims");
        		KpiAccessException t = new KpiAccessException("KPI target value was null");

                // A missing target has its own handler path and message, so it can be told apart
                // from a missing KPI value.
                MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), t,
                        kpiExecInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
                        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + String.valueOf(ret));
        }

        // Null here means the target was absent and the handler returned instead of throwing.
        return ret;

	}

}
