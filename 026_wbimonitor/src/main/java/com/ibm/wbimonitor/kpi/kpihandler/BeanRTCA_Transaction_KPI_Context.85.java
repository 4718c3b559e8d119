/*
 * Serves values of two KPIs, Total_Claims_In_UT and Total_Claims_In_WA, to the model logic as
 * XsDecimal, reading them from KpiBean objects cached per instance. Each getter first checks the
 * KPI's NeedsRefresh flag, refreshes the bean when it is set, then clears the flag, so later
 * getters on the same instance reuse the cached bean. Range getters scan the bean's range list for
 * a fixed range id and read its start or end value, while the WA getters also read the KPI value
 * and target. A missing bean or range is reported to MCExceptionHandler and then stops execution
 * with StopFurtherExecutionException. A null number is only reported, and the getter returns null.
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
 * Each instance keeps its own cached beans and refresh flags, so a new instance refreshes each KPI
 * on its first use. These fields are read and written without synchronization.
 */
public class BeanRTCA_Transaction_KPI_Context extends BaseBeanRTCA_Transaction_KPI_Context implements RTCA_Transaction_KPI_Context {

	/**
	 * Taken from the runtime class, so a subclass logs its own name in FINER detail messages.
	 * Entry and exit traces use LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * Used as the logp source name for entry and exit traces and passed to MCExceptionHandler on
	 * every failure path.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";

	/**
	 * Static, so all instances share one logger. The second argument names the resource bundle
	 * used to localize its messages.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Supplies refreshed KPI beans. It starts null, and refreshK_Total_Claims_In_WA dereferences
	 * it without a check, so it must be assigned before the first WA getter runs.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Cached bean for Total_Claims_In_UT. The flag below starts TRUE, so the first UT getter calls
	 * refreshK_Total_Claims_In_UT.
	 */
	private KpiBean K_Total_Claims_In_UTKpiBean = null;
	private Boolean K_Total_Claims_In_UTKpiBeanNeedsRefresh = Boolean.TRUE;

	/**
	 * Same pair for Total_Claims_In_WA. The bean starts null and is replaced by the result of
	 * refreshKpiValueTargetRanges.
	 */
	private KpiBean K_Total_Claims_In_WAKpiBean = null;
	private Boolean K_Total_Claims_In_WAKpiBeanNeedsRefresh = Boolean.TRUE;

	/**
	 * Returns the start of the UT KPI's high range. It returns null when the range exists but has
	 * no start value and the handler call returns.
	 */
	public XsDecimal getK_Total_Claims_In_UT_KR_High_548_KS_StartValue_274() throws OMRuntimeException {
		String METHOD = "getK_Total_Claims_In_UT_KR_High_548_KS_StartValue_274()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		// The flag is cleared only after the refresh returns normally, so if the refresh throws,
		// the next call tries again. Nothing in this class sets the flag back to TRUE, so the
		// flag-driven refresh runs at most once per instance.
		if(K_Total_Claims_In_UTKpiBeanNeedsRefresh) {
			refreshK_Total_Claims_In_UT();
			K_Total_Claims_In_UTKpiBeanNeedsRefresh = Boolean.FALSE;
		}

		// The range id must match exactly and case-sensitively, the first match wins, and a null
		// list counts as no match. For example, a list with ids ending in /low and /high yields
		// the second entry.
		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_UTKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator iterator = kpiRangeBeans.iterator();
			while(iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
				if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_UT/high")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// A missing range is fatal. The handler gets the KPI and range names, then
		// StopFurtherExecutionException ends the evaluation.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_UT", "Total_Claims_In_UT");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "high", "high");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo , null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		
		value = kpiRangeBean.getStartValue();
		// A null start value is reported but not thrown from here, so ret stays null and the
		// caller receives null.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);

			ret = new XsDecimal(value);
		} else {
			// Unlike the missing-range path, this path builds only KPI-level execution info,
			// without the range name.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_UT", "Total_Claims_In_UT");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}

	/**
	 * Does the same lookup as the start-value getter for the same high range. Only the value read
	 * differs.
	 */
	public XsDecimal getK_Total_Claims_In_UT_KR_High_548_ES_EndValue_274() throws OMRuntimeException {
		String METHOD = "getK_Total_Claims_In_UT_KR_High_548_ES_EndValue_274()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if(K_Total_Claims_In_UTKpiBeanNeedsRefresh) {
			refreshK_Total_Claims_In_UT();
			K_Total_Claims_In_UTKpiBeanNeedsRefresh = Boolean.FALSE;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_UTKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator iterator = kpiRangeBeans.iterator();
			while(iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
				if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_UT/high")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_UT", "Total_Claims_In_UT");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "high", "high");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo , null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		
		// Pairs with the start getter to give both ends of the range as stored. This class does
		// not check that start lies below end.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);

			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_UT", "Total_Claims_In_UT");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}

	/**
	 * Passes the current bean, which is null on the first call, to refreshKpiValueTargetRanges and
	 * stores the result, so the cached reference can change on each refresh.
	 */
	public void refreshK_Total_Claims_In_WA() throws OMRuntimeException {
		final String METHOD = "refreshK_Total_Claims_In_WA() ";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		try {
			/* Set the refreshed value back to the bean reference */
			K_Total_Claims_In_WAKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Claims_In_WAKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// The caught exception is the SPI KpiAccessException, a different class from the
			// imported one built elsewhere in this class. It is handed to the handler and wrapped,
			// so evaluation stops.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_WA", "Total_Claims_In_WA");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// A refresh that returns null also counts as a failure, so whenever this method returns
		// normally the cached WA bean is non-null.
		if (K_Total_Claims_In_WAKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_WA", "Total_Claims_In_WA");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ProcessClaim/Total_Claims_In_WA");

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	/**
	 * Returns the current KPI value of Total_Claims_In_WA. A null value is reported through
	 * handleKpiValueNullThrowable, and the method then returns null.
	 */
	public XsDecimal getK_Total_Claims_In_WA() throws OMRuntimeException {
		String METHOD = "getK_Total_Claims_In_WA()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if(K_Total_Claims_In_WAKpiBeanNeedsRefresh) {
			refreshK_Total_Claims_In_WA();
			K_Total_Claims_In_WAKpiBeanNeedsRefresh = Boolean.FALSE;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		
		// The bean is non-null here, because either this call's refresh succeeded or an earlier
		// successful refresh cleared the flag and the bean from that refresh is reused.
		value = K_Total_Claims_In_WAKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);

			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_WA", "Total_Claims_In_WA");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}

	/**
	 * Reads the target from the same cached bean as getK_Total_Claims_In_WA, so calling both
	 * getters shares one refresh. A null target goes to a dedicated target handler.
	 */
	public XsDecimal getK_Total_Claims_In_WA_Target_124() throws OMRuntimeException {
		String METHOD = "getK_Total_Claims_In_WA_Target_124()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if(K_Total_Claims_In_WAKpiBeanNeedsRefresh) {
			refreshK_Total_Claims_In_WA();
			K_Total_Claims_In_WAKpiBeanNeedsRefresh = Boolean.FALSE;
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		
		value = K_Total_Claims_In_WAKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);

			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_WA", "Total_Claims_In_WA");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}

	/**
	 * Looks up the range with id /ProcessClaim/Total_Claims_In_WA/low and returns its start. A
	 * missing range stops execution, and a null start gives null.
	 */
	public XsDecimal getK_Total_Claims_In_WA_KR_Low_550_KS_StartValue_275() throws OMRuntimeException {
		String METHOD = "getK_Total_Claims_In_WA_KR_Low_550_KS_StartValue_275()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if(K_Total_Claims_In_WAKpiBeanNeedsRefresh) {
			refreshK_Total_Claims_In_WA();
			K_Total_Claims_In_WAKpiBeanNeedsRefresh = Boolean.FALSE;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_WAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator iterator = kpiRangeBeans.iterator();
			while(iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
				if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_WA/low")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// The range execution info uses low for both name arguments, matching the suffix of the id
		// searched above.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_WA", "Total_Claims_In_WA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "low", "low");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo , null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);

			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_WA", "Total_Claims_In_WA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}

	/**
	 * Mirrors the low-range start getter. The range is found again by a new scan rather than
	 * cached, so each call walks the whole list up to the match.
	 */
	public XsDecimal getK_Total_Claims_In_WA_KR_Low_550_ES_EndValue_275() throws OMRuntimeException {
		String METHOD = "getK_Total_Claims_In_WA_KR_Low_550_ES_EndValue_275()";

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		if(K_Total_Claims_In_WAKpiBeanNeedsRefresh) {
			refreshK_Total_Claims_In_WA();
			K_Total_Claims_In_WAKpiBeanNeedsRefresh = Boolean.FALSE;
		}

		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_WAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator iterator = kpiRangeBeans.iterator();
			while(iterator.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
				if(currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Claims_In_WA/low")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_WA", "Total_Claims_In_WA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "low", "low");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo , null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);

			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total_Claims_In_WA", "Total_Claims_In_WA");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}

}
