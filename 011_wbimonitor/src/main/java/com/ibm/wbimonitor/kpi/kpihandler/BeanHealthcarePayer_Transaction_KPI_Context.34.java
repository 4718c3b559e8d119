/*
 * Serves the target and range-boundary values of the Request_ratio_in_KS KPI as XsDecimal values.
 * Each getter first checks a shared Boolean flag, calls refreshK_Request_Ratio_In_KS and clears
 * the flag if it is set, and then reads the cached KpiBean field. Range getters pick a
 * KpiRangeBean by its full range id and read its start or end value. A found value is wrapped in
 * XsDecimal. A null value goes to MCExceptionHandler and null is returned if the handler returns,
 * while a missing range bean is reported and then throws StopFurtherExecutionException. The
 * getters share only the bean field and its flag, so they can be called in any order.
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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/*
 * Accessors that read the target and the acceptable, warning and attention range
 * boundaries of the Kansas request ratio KPI, refreshing the cached KPI bean when needed.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context {

    /**
     * Runtime class name, used as the source class only in the FINER "value received" log lines.
     */
    private final String CLASSNAME = this.getClass().getName();

    /**
     * Passed as the source class in entry and exit log records and to every MCExceptionHandler
     * call.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";


	/**
	 * The logger is bound to the runtimeMessages resource bundle, so message keys logged through
	 * it resolve against that bundle.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Every getter dereferences this field right after the refresh check. Nothing in this class
	 * assigns it, so its value depends on the code that refreshK_Request_Ratio_In_KS runs.
	 */
	private KpiBean K_Request_Ratio_In_KSKpiBean = null;
	/**
	 * Starts true so the first getter call on an instance triggers a refresh. Since the field is
	 * private and no line here sets it back to true, later calls skip the refresh.
	 */
	private Boolean K_Request_Ratio_In_KSKpiBeanNeedsRefresh = Boolean.valueOf(true);



	/**
	 * Returns the KPI target. If the bean's target is null and the handler returns normally, null
	 * is returned instead of an XsDecimal.
	 */
	public XsDecimal getK_Request_Ratio_In_KS_Target_121()throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_KS_Target_121()";
		if (logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");}

		// Boxed Boolean is auto-unboxed here. The flag is cleared only after the refresh call
		// returns, so a refresh that throws leaves it true and the next getter tries again.
		if(this.K_Request_Ratio_In_KSKpiBeanNeedsRefresh){
			refreshK_Request_Ratio_In_KS();
			this.K_Request_Ratio_In_KSKpiBeanNeedsRefresh=Boolean.valueOf(false);
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// Reads the target from the cached bean. A null bean field would throw
		// NullPointerException here before any handler runs.
		value = K_Request_Ratio_In_KSKpiBean.getTarget();
		if(value!=null){
			if (logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);}
			ret = new XsDecimal(value);
		}else{
        	// The execution information names the context and KPI so the handler can report which
        	// value was missing.
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Kansas Requests","Request_ratio_in_KS");
        	KpiAccessException e = new KpiAccessException("KPI target value was null");
        	// No exception is thrown from this branch itself, so if the handler returns, ret stays
        	// null and flows to the exit log and the return.
        	MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
        }
		if (logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);}
		return ret;
	}



	/**
	 * Start of the acceptable range. A missing range bean stops execution, while a present bean
	 * with a null start value yields null.
	 */
	public XsDecimal getK_Request_Ratio_In_KS_KR_Acceptable_714_KS_StartValue_357()throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_KS_KR_Acceptable_714_KS_StartValue_357()";
		if (logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");}

		if(this.K_Request_Ratio_In_KSKpiBeanNeedsRefresh){
			refreshK_Request_Ratio_In_KS();
			this.K_Request_Ratio_In_KSKpiBeanNeedsRefresh=Boolean.valueOf(false);
		}

		// Linear search for the first bean whose id equals the acceptable range path. A null list
		// is treated the same as a list with no match.
		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_KSKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans!=null){
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			KpiRangeBean currentKpiRangeBean;
			while(iterator.hasNext()){
				currentKpiRangeBean = iterator.next();
				// Exact, case-sensitive match. For example, with beans [warning, acceptable] the
				// loop skips warning, matches the second entry and breaks, so any later duplicate
				// id is ignored.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_KS/acceptable")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// Both a null list and a list without the id reach this branch. The exception is passed to
		// the handler first and is then wrapped and thrown, so the caller never sees a null range
		// bean.
		if(kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Kansas Requests","Request_ratio_in_KS");
        	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
        	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
        	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
        	// Thrown whatever the handler does, so no code after this block runs when the range is
        	// absent.
        	throw new StopFurtherExecutionException(e);//value will be null, but execution will stop
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// For example, a start value of 0.8 is wrapped as an XsDecimal holding 0.8. A null start
		// is reported as a range-value failure instead.
		value = kpiRangeBean.getStartValue();
		if(value!=null){
			if (logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);}
			ret = new XsDecimal(value);
		}else{
			// Only the KPI-level execution information is built here, not the range-level one used
			// for a missing bean.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Kansas Requests","Request_ratio_in_KS");
			KpiAccessException e = new KpiAccessException("KPI range value was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);}
		// Null only when the start value was null and the handler returned.
		return ret;
	}



	/**
	 * Same lookup as the acceptable start getter, including the same range id, but it reads the
	 * end value.
	 */
	public XsDecimal getK_Request_Ratio_In_KS_KR_Acceptable_714_ES_EndValue_357()throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_KS_KR_Acceptable_714_ES_EndValue_357()";
		if (logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");}

		if(this.K_Request_Ratio_In_KSKpiBeanNeedsRefresh){
			refreshK_Request_Ratio_In_KS();
			this.K_Request_Ratio_In_KSKpiBeanNeedsRefresh=Boolean.valueOf(false);
		}

		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_KSKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans!=null){
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			KpiRangeBean currentKpiRangeBean;
			while(iterator.hasNext()){
				currentKpiRangeBean = iterator.next();
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_KS/acceptable")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if(kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Kansas Requests","Request_ratio_in_KS");
        	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
        	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
        	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
        	throw new StopFurtherExecutionException(e);//value will be null, but execution will stop
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// End value of the matched acceptable range. Null is handled the same way as a null start
		// value.
		value = kpiRangeBean.getEndValue();
		if(value!=null){
			if (logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);}
			ret = new XsDecimal(value);
		}else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Kansas Requests","Request_ratio_in_KS");
			KpiAccessException e = new KpiAccessException("KPI range value was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);}
		return ret;
	}



	/**
	 * Reads the start of the warning range. The failure paths match the acceptable getters but
	 * report "warning" as the range.
	 */
	public XsDecimal getK_Request_Ratio_In_KS_KR_Warning_716_KS_StartValue_358()throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_KS_KR_Warning_716_KS_StartValue_358()";
		if (logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");}

		if(this.K_Request_Ratio_In_KSKpiBeanNeedsRefresh){
			refreshK_Request_Ratio_In_KS();
			this.K_Request_Ratio_In_KSKpiBeanNeedsRefresh=Boolean.valueOf(false);
		}

		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_KSKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans!=null){
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			KpiRangeBean currentKpiRangeBean;
			while(iterator.hasNext()){
				currentKpiRangeBean = iterator.next();
				// Only the id suffix differs from the acceptable lookup. A list holding only the
				// acceptable and attention ranges makes this method throw
				// StopFurtherExecutionException.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_KS/warning")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if(kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Kansas Requests","Request_ratio_in_KS");
        	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
        	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
        	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
        	throw new StopFurtherExecutionException(e);//value will be null, but execution will stop
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		if(value!=null){
			if (logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);}
			ret = new XsDecimal(value);
		}else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Kansas Requests","Request_ratio_in_KS");
			KpiAccessException e = new KpiAccessException("KPI range value was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);}
		return ret;
	}



	/**
	 * End value of the warning range, found by the same warning id search as the start getter.
	 */
	public XsDecimal getK_Request_Ratio_In_KS_KR_Warning_716_ES_EndValue_358()throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_KS_KR_Warning_716_ES_EndValue_358()";
		if (logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");}

		if(this.K_Request_Ratio_In_KSKpiBeanNeedsRefresh){
			refreshK_Request_Ratio_In_KS();
			this.K_Request_Ratio_In_KSKpiBeanNeedsRefresh=Boolean.valueOf(false);
		}

		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_KSKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans!=null){
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			KpiRangeBean currentKpiRangeBean;
			while(iterator.hasNext()){
				currentKpiRangeBean = iterator.next();
				// Same first-match rule: if two beans carry the warning id, the earlier one in the
				// list supplies the end value.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_KS/warning")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if(kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Kansas Requests","Request_ratio_in_KS");
        	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
        	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
        	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
        	throw new StopFurtherExecutionException(e);//value will be null, but execution will stop
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// End value of the warning range. A null value is handed to the handler, and null is
		// returned if the handler returns.
		value = kpiRangeBean.getEndValue();
		if(value!=null){
			if (logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);}
			ret = new XsDecimal(value);
		}else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Kansas Requests","Request_ratio_in_KS");
			KpiAccessException e = new KpiAccessException("KPI range value was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);}
		return ret;
	}



	/**
	 * Start of the attention range. No matching end-value getter appears in this class.
	 */
	public XsDecimal getK_Request_Ratio_In_KS_KR_Attention_718_KS_StartValue_359()throws OMRuntimeException {
		final String METHOD = "getK_Request_Ratio_In_KS_KR_Attention_718_KS_StartValue_359()";
		if (logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");}

		if(this.K_Request_Ratio_In_KSKpiBeanNeedsRefresh){
			refreshK_Request_Ratio_In_KS();
			this.K_Request_Ratio_In_KSKpiBeanNeedsRefresh=Boolean.valueOf(false);
		}

		List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_KSKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if(kpiRangeBeans!=null){
			Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
			KpiRangeBean currentKpiRangeBean;
			while(iterator.hasNext()){
				currentKpiRangeBean = iterator.next();
				// Matches the attention id, and the failure branch below labels the range
				// "attention" in the execution information.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_KS/attention")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if(kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Kansas Requests","Request_ratio_in_KS");
        	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
        	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
        	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
        	throw new StopFurtherExecutionException(e);//value will be null, but execution will stop
		}

		XsDecimal ret = null;
		BigDecimal value = null;
		// Start value of the attention range. A null value goes to the range-value handler rather
		// than the range-bean handler.
		value = kpiRangeBean.getStartValue();
		if(value!=null){
			if (logger.isLoggable(WsLevel.FINER)){logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);}
			ret = new XsDecimal(value);
		}else{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Kansas Requests","Request_ratio_in_KS");
			KpiAccessException e = new KpiAccessException("KPI range value was null"); //$NON-NLS-1$
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)){logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);}
		// Returns the wrapped start value, or null after a handled null value.
		return ret;
	}


}
