/*
 * Reads a KPI value and the start and end bounds of KPI ranges from cached KpiBean objects,
 * fetching each bean through kpiAccess on first use. Each getter checks a per-KPI needs-refresh
 * flag, calls the matching refresh method, and clears the flag only after the refresh returns. It
 * then reads the KPI value directly, or finds a range by its full id in the bean's range list, and
 * wraps the BigDecimal in an XsDecimal. A failed refresh or a missing range is reported to
 * MCExceptionHandler and then stops execution with StopFurtherExecutionException. A null value is
 * only reported, and the getter goes on to return null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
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
import java.util.List;
import java.util.logging.Logger;

/**
 * Each KPI gets a cached KpiBean field and a Boolean flag that starts true, so the first getter
 * call for that KPI performs the fetch. Later getters for the same KPI reuse the bean while the
 * flag stays false.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context {
	// Logging utility instances.
	private final String CLASSNAME = ((Object) this).getClass().getName();
	/**
	 * Used as the source class in entry and exit traces and passed to every MCExceptionHandler
	 * call, so all failure reports from this class carry the same source name.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
	/**
	 * The second argument names the resource bundle, so messages logged through this shared static
	 * logger can be looked up as localized runtime messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	// Access to the KPI beans.
	protected KpiAccess kpiAccess = null;

	/**
	 * Shared by all four range getters for the Florida ratio KPI, so one refresh serves the
	 * acceptable, warning and attention bounds alike.
	 */
	private KpiBean K_Request_Ratio_In_FLKpiBean = null;
	private Boolean K_Request_Ratio_In_FLKpiBeanNeedsRefresh = true;

	/**
	 * Returns the upper bound of the "acceptable" range of the Florida ratio KPI.
	 */
	public XsDecimal getK_Request_Ratio_In_FL_KR_Acceptable_672_ES_EndValue_336()  throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_FL_KR_Acceptable_672_ES_EndValue_336()";
		if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");}
		
		// KPI Range value
		XsDecimal ret = null;

		// KPI range value from KPI bean
		BigDecimal value = null;
	
		// If we haven't retrieved this KPI Range already, do it.
		if (this.K_Request_Ratio_In_FLKpiBeanNeedsRefresh) {
			// If the refresh throws, the next line is skipped and the flag stays true, so the next
			// call to any Florida getter tries the fetch again.
			this.refreshK_Request_Ratio_In_FL();
			this.K_Request_Ratio_In_FLKpiBeanNeedsRefresh = false;
		}
		// Find the KPI range we want from the bean's list of KPI Ranges
		KpiRangeBean kpiRangeBean = null;
		// The bean is used without a null check, so this relies on the refresh having left a bean
		// in the field.
		List<KpiRangeBean> kpiRangeBeans = this.K_Request_Ratio_In_FLKpiBean.getKpiRangeBeans();
		// A null range list is handled like a list with no matching id, and both lead to the
		// failure branch below.
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The match is an exact, case-sensitive comparison on the full path, and the break
				// keeps the first match. For example, with ranges acceptable, warning and
				// attention in that order, the loop stops at the first entry.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_FL/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}		
		}
		// A missing range is reported to the handler and also thrown, so callers never get a value
		// from a range that is not configured.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Florida Requests", "Request_ratio_in_FL");
			// The range execution info wraps the KPI-level info and adds the range name, so the
			// handler can report which KPI and which range failed.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation( kpiExecInfo, "acceptable", "acceptable");
			KpiAccessException e =  new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException( e);
		}
		// Retrieve the value.
		value = kpiRangeBean.getEndValue();
		// For example, an end value of 0.75 becomes an XsDecimal wrapping 0.75. A null end value
		// takes the else branch.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, CLASSNAME, "getK_Request_Ratio_In_FL_KR_Acceptable_672_ES_EndValue_336()", "KPI Value received from KPI Bean=" + value);}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Florida Requests", "Request_ratio_in_FL");
			KpiAccessException e =  new KpiAccessException("KPI range value was null");
			// The null value is only reported, with no throw. If the handler returns, ret is still
			// null and the method returns null.
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);}
		return ret;
	}

	/**
	 * Returns the lower bound of the "warning" range. It uses the same cached bean and flag as the
	 * other Florida getters, so whichever getter runs first triggers the one refresh.
	 */
	public XsDecimal getK_Request_Ratio_In_FL_KR_Warning_674_KS_StartValue_337()  throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_FL_KR_Warning_674_KS_StartValue_337()";
		if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");}
		
		// KPI Range value
		XsDecimal ret = null;

		// KPI range value from KPI bean
		BigDecimal value = null;
	
		// If we haven't retrieved this KPI Range already, do it.
		if (this.K_Request_Ratio_In_FLKpiBeanNeedsRefresh) {
			this.refreshK_Request_Ratio_In_FL();
			this.K_Request_Ratio_In_FLKpiBeanNeedsRefresh = false;
		}
		// Find the KPI range we want from the bean's list of KPI Ranges
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = this.K_Request_Ratio_In_FLKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// The id differs from the acceptable getter only in its last path segment, which
				// picks the warning range.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_FL/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}		
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Florida Requests", "Request_ratio_in_FL");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation( kpiExecInfo, "warning", "warning");
			KpiAccessException e =  new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// This throws after reporting, unlike the null-value branch below, which lets the
			// method return null.
			throw new StopFurtherExecutionException( e);
		}
		// Retrieve the value.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, CLASSNAME, "getK_Request_Ratio_In_FL_KR_Warning_674_KS_StartValue_337()", "KPI Value received from KPI Bean=" + value);}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Florida Requests", "Request_ratio_in_FL");
			KpiAccessException e =  new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);}
		return ret;
	}

	/**
	 * Returns the upper bound of the "warning" range. The lookup is repeated on each call rather
	 * than cached, so a refreshed bean with a reordered range list still resolves correctly.
	 */
	public XsDecimal getK_Request_Ratio_In_FL_KR_Warning_674_ES_EndValue_337()  throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_FL_KR_Warning_674_ES_EndValue_337()";
		if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");}
		
		// KPI Range value
		XsDecimal ret = null;

		// KPI range value from KPI bean
		BigDecimal value = null;
	
		// If we haven't retrieved this KPI Range already, do it.
		if (this.K_Request_Ratio_In_FLKpiBeanNeedsRefresh) {
			this.refreshK_Request_Ratio_In_FL();
			this.K_Request_Ratio_In_FLKpiBeanNeedsRefresh = false;
		}
		// Find the KPI range we want from the bean's list of KPI Ranges
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = this.K_Request_Ratio_In_FLKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_FL/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}		
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Florida Requests", "Request_ratio_in_FL");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation( kpiExecInfo, "warning", "warning");
			KpiAccessException e =  new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException( e);
		}
		// Retrieve the value.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, CLASSNAME, "getK_Request_Ratio_In_FL_KR_Warning_674_ES_EndValue_337()", "KPI Value received from KPI Bean=" + value);}
			ret = new XsDecimal(value);
		} else {
			// The null-value report names only the KPI and not the range, so handler output does
			// not say which bound was missing.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Florida Requests", "Request_ratio_in_FL");
			KpiAccessException e =  new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);}
		return ret;
	}

	/**
	 * Returns the lower bound of the "attention" range, with the same lookup, failure and null
	 * handling as the warning getters.
	 */
	public XsDecimal getK_Request_Ratio_In_FL_KR_Attention_676_KS_StartValue_338()  throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_FL_KR_Attention_676_KS_StartValue_338()";
		if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");}
		
		// KPI Range value
		XsDecimal ret = null;

		// KPI range value from KPI bean
		BigDecimal value = null;
	
		// If we haven't retrieved this KPI Range already, do it.
		if (this.K_Request_Ratio_In_FLKpiBeanNeedsRefresh) {
			this.refreshK_Request_Ratio_In_FL();
			this.K_Request_Ratio_In_FLKpiBeanNeedsRefresh = false;
		}
		// Find the KPI range we want from the bean's list of KPI Ranges
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = this.K_Request_Ratio_In_FLKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				// A range id absent from the list, such as a misspelled segment, reaches the throw
				// below on every call, because the search result is never cached.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_FL/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}		
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Florida Requests", "Request_ratio_in_FL");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation( kpiExecInfo, "attention", "attention");
			KpiAccessException e =  new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException( e);
		}
		// Retrieve the value.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, CLASSNAME, "getK_Request_Ratio_In_FL_KR_Attention_676_KS_StartValue_338()", "KPI Value received from KPI Bean=" + value);}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Florida Requests", "Request_ratio_in_FL");
			KpiAccessException e =  new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);}
		return ret;
	}

	/**
	 * Returns the upper bound of the "attention" range. It pairs with the start-value getter above
	 * to give both ends of that band.
	 */
	public XsDecimal getK_Request_Ratio_In_FL_KR_Attention_676_ES_EndValue_338()  throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_FL_KR_Attention_676_ES_EndValue_338()";
		if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");}
		
		// KPI Range value
		XsDecimal ret = null;

		// KPI range value from KPI bean
		BigDecimal value = null;
	
		// If we haven't retrieved this KPI Range already, do it.
		if (this.K_Request_Ratio_In_FLKpiBeanNeedsRefresh) {
			this.refreshK_Request_Ratio_In_FL();
			this.K_Request_Ratio_In_FLKpiBeanNeedsRefresh = false;
		}
		// Find the KPI range we want from the bean's list of KPI Ranges
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = this.K_Request_Ratio_In_FLKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_FL/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}		
		}
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Florida Requests", "Request_ratio_in_FL");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation( kpiExecInfo, "attention", "attention");
			KpiAccessException e =  new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException( e);
		}
		// Retrieve the value.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, CLASSNAME, "getK_Request_Ratio_In_FL_KR_Attention_676_ES_EndValue_338()", "KPI Value received from KPI Bean=" + value);}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Florida Requests", "Request_ratio_in_FL");
			KpiAccessException e =  new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);}
		return ret;
	}

	/**
	 * Cached bean and refresh flag for the Georgia ratio KPI. They work like the Florida pair but
	 * are read for the KPI value rather than for ranges.
	 */
	private KpiBean K_Request_Ratio_In_GAKpiBean = null;
	private Boolean K_Request_Ratio_In_GAKpiBeanNeedsRefresh = true;


	/**
	 * Fetches the Georgia KPI bean, including its value and target ranges, and stores it in the
	 * field that getK_Request_Ratio_In_GA reads.
	 */
	public void refreshK_Request_Ratio_In_GA() throws OMRuntimeException {
		final String METHOD = "refreshK_Request_Ratio_In_GA() ";
		if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");}
		
		try {
			// The current bean, null on the first call, is passed in and the field is replaced
			// with whatever kpiAccess returns. This line dereferences kpiAccess, so that field
			// must be set before the first getter runs.
			this.K_Request_Ratio_In_GAKpiBean = this.kpiAccess.refreshKpiValueTargetRanges(K_Request_Ratio_In_GAKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {  
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Georgia Requests", "Request_ratio_in_GA");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// The SPI exception is wrapped as the cause, so callers see
			// StopFurtherExecutionException and the original access failure stays attached.
			throw new StopFurtherExecutionException( e);
		}
		// A null result is treated as a refresh failure and thrown. This guarantees
		// getK_Request_Ratio_In_GA can dereference the bean once the refresh returns normally.
		if (this.K_Request_Ratio_In_GAKpiBean == null) {			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Georgia Requests", "Request_ratio_in_GA");
			KpiAccessException e =  new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException( e);
		}

		// Logs the KPI path of the refreshed bean, not its contents.
		if(logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER,CLASSNAME,"refreshK_Request_Ratio_In_GA() ", "Refreshed KPI Bean=" + "/HealthcarePayer/Request_ratio_in_GA");}
		if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");}
		return;
	}


	/**
	 * Returns the current value of the Georgia ratio KPI itself, not a range bound.
	 */
	public XsDecimal getK_Request_Ratio_In_GA() throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_GA()";
		if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");}
		// If we haven't retrieved this KPI Value already, do it.
		if (this.K_Request_Ratio_In_GAKpiBeanNeedsRefresh) {
			// The flag is cleared only after the refresh succeeds, so a refresh that throws leaves
			// it true and the next call fetches again.
			this.refreshK_Request_Ratio_In_GA();
			this.K_Request_Ratio_In_GAKpiBeanNeedsRefresh = false;
		}
		XsDecimal ret = null;

		// KPI value from KPI bean
		BigDecimal value = null;
		// The bean cannot be null here, because the refresh throws rather than leave a null bean.
		value = this.K_Request_Ratio_In_GAKpiBean.getKpiValue();
		// For example, a KPI value of 1.2 is returned as an XsDecimal wrapping 1.2. A null value
		// goes to the else branch.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {logger.logp(WsLevel.FINER, CLASSNAME, "getK_Request_Ratio_In_GA()", "KPI Value received from KPI Bean=" + value);}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Georgia Requests", "Request_ratio_in_GA");
			KpiAccessException e =  new KpiAccessException("KPI value was null");
			// The handler for a null KPI value is a different method from the one for a null range
			// value. No throw follows, so if the handler returns, the method returns null.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) { logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);}
		return ret;
	}


}
