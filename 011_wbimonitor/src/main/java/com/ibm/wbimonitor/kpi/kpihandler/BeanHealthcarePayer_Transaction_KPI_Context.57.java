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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * This is a KPI context for the HealthcarePayer model. It exposes the start and end bounds of the
 * acceptable, warning and attention ranges of the Total_No_Of_Request_In_CA KPI. It also refreshes
 * the Total_No_Of_Request_In_CO KPI bean through kpiAccess.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context extends
		BaseBeanHealthcarePayer_Transaction_KPI_Context implements
		HealthcarePayer_Transaction_KPI_Context {

	
	/**
	 * This holds the runtime class name, so FINER messages from a subclass carry the subclass
	 * name. FINEST entry and exit messages use the fixed LOGGER_NAME instead.
	 */
	private final String CLASSNAME = getClass().getName();
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
    /**
     * The logger is bound to the runtimeMessages resource bundle, which the exception handlers
     * receive along with LOGGER_NAME.
     */
    private static Logger logger = 
        Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
    
    /**
     * This must be assigned before refreshK_Total_No_Of_Request_In_CO runs, because it is
     * dereferenced there without a null check.
     */
    protected KpiAccess kpiAccess = null;

	private KpiBean K_Total_No_Of_Request_In_CAKpiBean = null;
	/**
	 * This starts true, so the first range getter call loads the CA bean before reading its
	 * ranges.
	 */
	private Boolean K_Total_No_Of_Request_In_CAKpiBeanNeedsRefresh = true;
	/**
	 * The CO bean has no refresh flag. It changes only when refreshK_Total_No_Of_Request_In_CO is
	 * called.
	 */
	private KpiBean K_Total_No_Of_Request_In_COKpiBean = null;
   
	/**
	 * Method Getter for K_KPI_Total_No_Of_Request_In_CA K_Total_No_Of_Request_In_CA acceptable value
	 * Obtains highest value of the KPI acceptable ION
	 * @return value of the KPI acceptable ION
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Request_In_CA_KR_Acceptable_816_ES_EndValue_408() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_CA_KR_Acceptable_816_ES_EndValue_408()";
		// Each log call is guarded so that the message string is built only when the level is
		// enabled.
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
	    
	    // The flag is cleared only after the refresh call returns. If the refresh throws, the flag
	    // stays true and the next getter call retries it. After a refresh succeeds, all getters on
	    // this instance reuse the same bean without going back to kpiAccess.
	    if (K_Total_No_Of_Request_In_CAKpiBeanNeedsRefresh) {
          refreshK_Total_No_Of_Request_In_CA();
          K_Total_No_Of_Request_In_CAKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		// The CA bean is expected to be non-null once the refresh above has run.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_CAKpiBean.getKpiRangeBeans();

		// A null list is treated like a list with no matching id and leads to the same failure
		// path.
		if (kpiRangeBeans != null){
			for (Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator(); iter.hasNext(); ){
				KpiRangeBean currentKpiRangeBean = iter.next();
				// Ids are compared exactly and case-sensitively, and the first match wins. Range
				// ids differ only in their last segment, for example ".../acceptable" or
				// ".../warning". A renamed range in the model ends in the failure branch below.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_CA/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}				
			}
		}

		// A missing range is fatal: it is reported and execution stops. A range whose value is
		// null is only reported, and the getter returns null.
		if (kpiRangeBean == null) {
			// KPI range findbean failed, throw exception
		    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in CA", "Total_No._of_Request_in_CA");
		    // The range is identified to the handler as "acceptable" in both arguments, matching
		    // the last segment of the id searched above.
		    KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
		    KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			// The handler records the failure first. The exception thrown here then stops further
			// processing of the current event.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;

		BigDecimal value = null;
		
		//Now that we have the KPI range check that we got a value.
		//Call the method to get the END value of the KPI.
		value = kpiRangeBean.getEndValue();

		// Checking if we retrieved a KPI value
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
		    // A BigDecimal end value of, say, 100.5 is returned as an XsDecimal holding 100.5.
		    ret = new XsDecimal(value);
		} else {
			// KPI range value was null, report it and return null
		    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in CA", "Total_No._of_Request_in_CA");
		    KpiAccessException e = new KpiAccessException("KPI range value was null");
		    // No exception is thrown here, so ret stays null and the caller receives null. Callers
		    // of every range getter must accept a null result.
		    MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Method Getter for K_KPI_Total_No_Of_Request_In_CA K_Total_No_Of_Request_In_CA warning value
	 * Obtains lowest value of the KPI warning ION
	 * @return value of the KPI warning ION
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Request_In_CA_KR_Warning_818_KS_StartValue_409() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_CA_KR_Warning_818_KS_StartValue_409()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
	    
	    if (K_Total_No_Of_Request_In_CAKpiBeanNeedsRefresh) {
          refreshK_Total_No_Of_Request_In_CA();
          K_Total_No_Of_Request_In_CAKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_CAKpiBean.getKpiRangeBeans();

		if (kpiRangeBeans != null){
			for (Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator(); iter.hasNext(); ){
				KpiRangeBean currentKpiRangeBean = iter.next();
				// The warning id is also matched by the end-value getter, so both bounds come from
				// one range bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_CA/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}				
			}
		}

		if (kpiRangeBean == null) {
			// KPI range findbean failed, throw exception
		    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in CA", "Total_No._of_Request_in_CA");
		    KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
		    KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;

		BigDecimal value = null;
		
		//Now that we have the KPI range check that we got a value.
		//Call the method to get the START value of the KPI.
		value = kpiRangeBean.getStartValue();

		// Checking if we retrieved a KPI value
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
		    ret = new XsDecimal(value);
		} else {
			// KPI range value was null, report it and return null
		    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in CA", "Total_No._of_Request_in_CA");
		    KpiAccessException e = new KpiAccessException("KPI range value was null");
		    MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Method Getter for K_KPI_Total_No_Of_Request_In_CA K_Total_No_Of_Request_In_CA warning value
	 * Obtains highest value of the KPI warning ION
	 * @return value of the KPI warning ION
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Request_In_CA_KR_Warning_818_ES_EndValue_409() throws OMRuntimeException {
		// This reads the same "warning" range as the start-value getter above. The only difference
		// is that it reads getEndValue instead of getStartValue.
		final String METHOD = "getK_Total_No_Of_Request_In_CA_KR_Warning_818_ES_EndValue_409()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
	    
	    if (K_Total_No_Of_Request_In_CAKpiBeanNeedsRefresh) {
          refreshK_Total_No_Of_Request_In_CA();
          K_Total_No_Of_Request_In_CAKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_CAKpiBean.getKpiRangeBeans();

		if (kpiRangeBeans != null){
			for (Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator(); iter.hasNext(); ){
				KpiRangeBean currentKpiRangeBean = iter.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_CA/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}				
			}
		}

		if (kpiRangeBean == null) {
			// KPI range findbean failed, throw exception
		    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in CA", "Total_No._of_Request_in_CA");
		    KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
		    KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;

		BigDecimal value = null;
		
		//Now that we have the KPI range check that we got a value.
		//Call the method to get the END value of the KPI.
		value = kpiRangeBean.getEndValue();

		// Checking if we retrieved a KPI value
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
		    ret = new XsDecimal(value);
		} else {
			// KPI range value was null, report it and return null
		    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in CA", "Total_No._of_Request_in_CA");
		    KpiAccessException e = new KpiAccessException("KPI range value was null");
		    MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Method Getter for K_KPI_Total_No_Of_Request_In_CA K_Total_No_Of_Request_In_CA attention value
	 * Obtains lowest value of the KPI attention ION
	 * @return value of the KPI attention ION
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Request_In_CA_KR_Attention_820_KS_StartValue_410() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Request_In_CA_KR_Attention_820_KS_StartValue_410()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
	    
	    if (K_Total_No_Of_Request_In_CAKpiBeanNeedsRefresh) {
          refreshK_Total_No_Of_Request_In_CA();
          K_Total_No_Of_Request_In_CAKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_CAKpiBean.getKpiRangeBeans();

		if (kpiRangeBeans != null){
			for (Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator(); iter.hasNext(); ){
				KpiRangeBean currentKpiRangeBean = iter.next();
				// The attention id is also matched by the end-value getter, so both bounds come
				// from one range bean.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_CA/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}				
			}
		}

		if (kpiRangeBean == null) {
			// KPI range findbean failed, throw exception
		    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in CA", "Total_No._of_Request_in_CA");
		    KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
		    KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;

		BigDecimal value = null;
		
		//Now that we have the KPI range check that we got a value.
		//Call the method to get the START value of the KPI.
		value = kpiRangeBean.getStartValue();

		// Checking if we retrieved a KPI value
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
		    ret = new XsDecimal(value);
		} else {
			// KPI range value was null, report it and return null
		    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in CA", "Total_No._of_Request_in_CA");
		    KpiAccessException e = new KpiAccessException("KPI range value was null");
		    MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}

	/**
	 * Method Getter for K_KPI_Total_No_Of_Request_In_CA K_Total_No_Of_Request_In_CA attention value
	 * Obtains highest value of the KPI attention ION
	 * @return value of the KPI attention ION
	 */
	public com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal getK_Total_No_Of_Request_In_CA_KR_Attention_820_ES_EndValue_410() throws OMRuntimeException {
		// This reads the same "attention" range as the start-value getter above. The only
		// difference is that it reads getEndValue instead of getStartValue.
		final String METHOD = "getK_Total_No_Of_Request_In_CA_KR_Attention_820_ES_EndValue_410()";
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
	    
	    if (K_Total_No_Of_Request_In_CAKpiBeanNeedsRefresh) {
          refreshK_Total_No_Of_Request_In_CA();
          K_Total_No_Of_Request_In_CAKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Request_In_CAKpiBean.getKpiRangeBeans();

		if (kpiRangeBeans != null){
			for (Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator(); iter.hasNext(); ){
				KpiRangeBean currentKpiRangeBean = iter.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Request_in_CA/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}				
			}
		}

		if (kpiRangeBean == null) {
			// KPI range findbean failed, throw exception
		    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in CA", "Total_No._of_Request_in_CA");
		    KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
		    KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;

		BigDecimal value = null;
		
		//Now that we have the KPI range check that we got a value.
		//Call the method to get the END value of the KPI.
		value = kpiRangeBean.getEndValue();

		// Checking if we retrieved a KPI value
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
		    ret = new XsDecimal(value);
		} else {
			// KPI range value was null, report it and return null
		    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in CA", "Total_No._of_Request_in_CA");
		    KpiAccessException e = new KpiAccessException("KPI range value was null");
		    MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
	}


	/**
	 * Method refreshK_KPI_Total_No_Of_Request_In_CO
	 * Refresh basic and range related components of KPI Bean for K_Total_No_Of_Request_In_CO*/
	public void refreshK_Total_No_Of_Request_In_CO() throws OMRuntimeException {
		final String METHOD = "refreshK_Total_No_Of_Request_In_CO() ";
	    if (logger.isLoggable(WsLevel.FINEST)){
		    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	    }
		
	    // The field is replaced only if the call returns normally. If the call throws, the field
	    // keeps its previous bean. A null return overwrites the field, and that case is caught by
	    // the check below.
	    try {
		    K_Total_No_Of_Request_In_COKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Request_In_COKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
		    // The caught exception is the spi KpiAccessException, not the server-side
		    // KpiAccessException created in the null-bean branch below. The same handler receives
		    // both.
		    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in CO", "Total_No._of_Request_in_CO");
		    MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		    throw new StopFurtherExecutionException(e);
		}
		
		// Check to make sure the bean was refreshed
		if (K_Total_No_Of_Request_In_COKpiBean == null) {
		    KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in CO", "Total_No._of_Request_in_CO");
		    KpiAccessException e = new KpiAccessException("KPI Bean was null");
		    MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, kpiExecInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		if (logger.isLoggable(WsLevel.FINER)){
			// This is logged only after both the exception check and the null check have passed.
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Request_in_CO");
		}
		if (logger.isLoggable(WsLevel.FINEST)){
		    logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
	}

}
