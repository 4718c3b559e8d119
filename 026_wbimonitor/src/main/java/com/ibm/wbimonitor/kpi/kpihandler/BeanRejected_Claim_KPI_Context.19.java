package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejected_Claim_KPI_Context;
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
 * Each getter exposes one figure of a KPI bean as an XsDecimal. A getter can return the KPI value,
 * the target, or the start or end of a named range. Each bean is loaded lazily the first time one
 * of its getters runs.
 */
public class BeanRejected_Claim_KPI_Context extends BaseBeanRejected_Claim_KPI_Context implements Rejected_Claim_KPI_Context{

	private final String CLASSNAME = this.getClass().getName();
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context:";
	/**
	 * The logger is bound to the runtime message bundle, so message keys passed to it resolve
	 * against that bundle.
	 */
	private static Logger logger = 
		Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRejected_Claim_KPI_Context", 
				"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/*
	 * Instance of the KPI Access Interface from which the KPI Bean References
	 * are loaded.
	 */
	protected KpiAccess kpiAccess = null;


    /**
     * This bean stays null until the first refresh. Reads through it happen only after the refresh
     * flag has been checked.
     */
    private KpiBean  K_Total_Rejected_Claims_In_IDKpiBean = null;
    private Boolean K_Total_Rejected_Claims_In_IDKpiBeanNeedsRefresh = true;
    public XsDecimal getK_Total_Rejected_Claims_In_ID_KR_Warning_148_KS_StartValue_74() throws OMRuntimeException{
		String METHOD = "getK_Total_Rejected_Claims_In_ID_KR_Warning_148_KS_StartValue_74()";
		// Entry and exit tracing is guarded so the messages are only built when FINEST is enabled.
		if (logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

				
		/* If refresh is needed for this KPI's bean */
		if (K_Total_Rejected_Claims_In_IDKpiBeanNeedsRefresh){
			refreshK_Total_Rejected_Claims_In_ID();
			// The flag is cleared only after refreshK_Total_Rejected_Claims_In_ID returns. The
			// four range getters share this flag, so whichever of them runs first does the single
			// refresh for all.
			K_Total_Rejected_Claims_In_IDKpiBeanNeedsRefresh = false;
		}

		/* Loop through contained KPI Bean within this KPI Bean until the desired KPI Range
		   Bean is obtained. */
		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_IDKpiBean.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;


		if (kpiRangeBeans!=null) {
			for (KpiRangeBean currentKpiRangeBean  : kpiRangeBeans ) {
	        	// The match is exact equality on the full range id, and the first match wins. The
	        	// start and end getters for this range look up the same id and read different
	        	// fields from it.
	        	if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_ID/warning")) {
	        		kpiRangeBean =  currentKpiRangeBean;
	        		break;
	        	}
			}
		}

		/* If the KPI Range Bean was not found, handle KPI access failure */
		if (kpiRangeBean==null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_ID" ,"Total_Rejected_Claims_In_ID" );
			// The range name is passed so the handler can report which range of the KPI could not
			// be found.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(t);
		}

    	XsDecimal ret = null;
    	BigDecimal value = null;
    	value = kpiRangeBean.getStartValue();
		/* If the KPI Value was obtained then get it. */

		if (value!=null)	{
			if (logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else
		{
			/** If the KPI Value was not obtained, handle KPI access failure. */

			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_ID" ,"Total_Rejected_Claims_In_ID" );
			KpiAccessException t = new KpiAccessException("KPI range value was null");

			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}


		return ret;                                
    }

    /**
     * Reads the end value of the same warning range whose start value is read above. It uses the
     * same lookup and the same failure handling.
     */
    public XsDecimal getK_Total_Rejected_Claims_In_ID_KR_Warning_148_ES_EndValue_74() throws OMRuntimeException{
		String METHOD = "getK_Total_Rejected_Claims_In_ID_KR_Warning_148_ES_EndValue_74()";
		if (logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

				
		/* If refresh is needed for this KPI's bean */
		if (K_Total_Rejected_Claims_In_IDKpiBeanNeedsRefresh){
			refreshK_Total_Rejected_Claims_In_ID();
			K_Total_Rejected_Claims_In_IDKpiBeanNeedsRefresh = false;
		}

		/* Loop through contained KPI Bean within this KPI Bean until the desired KPI Range
		   Bean is obtained. */
		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_IDKpiBean.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;


		if (kpiRangeBeans!=null) {
			for (KpiRangeBean currentKpiRangeBean  : kpiRangeBeans ) {
	        	if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_ID/warning")) {
	        		kpiRangeBean =  currentKpiRangeBean;
	        		break;
	        	}
			}
		}

		/* If the KPI Range Bean was not found, handle KPI access failure */
		if (kpiRangeBean==null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_ID" ,"Total_Rejected_Claims_In_ID" );
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(t);
		}

    	XsDecimal ret = null;
    	BigDecimal value = null;
    	value = kpiRangeBean.getEndValue();
		/* If the KPI Value was obtained then get it. */

		if (value!=null)	{
			if (logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else
		{
			/** If the KPI Value was not obtained, handle KPI access failure. */

			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_ID" ,"Total_Rejected_Claims_In_ID" );
			KpiAccessException t = new KpiAccessException("KPI range value was null");

			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}


		return ret;                                
    }

    /**
     * Reads the start value of the attention range. Only the range id and the range name given to
     * the failure handler differ from the warning getters.
     */
    public XsDecimal getK_Total_Rejected_Claims_In_ID_KR_Attention_150_KS_StartValue_75() throws OMRuntimeException{
		String METHOD = "getK_Total_Rejected_Claims_In_ID_KR_Attention_150_KS_StartValue_75()";
		if (logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

				
		/* If refresh is needed for this KPI's bean */
		if (K_Total_Rejected_Claims_In_IDKpiBeanNeedsRefresh){
			refreshK_Total_Rejected_Claims_In_ID();
			K_Total_Rejected_Claims_In_IDKpiBeanNeedsRefresh = false;
		}

		/* Loop through contained KPI Bean within this KPI Bean until the desired KPI Range
		   Bean is obtained. */
		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_IDKpiBean.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;


		if (kpiRangeBeans!=null) {
			for (KpiRangeBean currentKpiRangeBean  : kpiRangeBeans ) {
	        	if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_ID/attention")) {
	        		kpiRangeBean =  currentKpiRangeBean;
	        		break;
	        	}
			}
		}

		/* If the KPI Range Bean was not found, handle KPI access failure */
		if (kpiRangeBean==null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_ID" ,"Total_Rejected_Claims_In_ID" );
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(t);
		}

    	XsDecimal ret = null;
    	BigDecimal value = null;
    	value = kpiRangeBean.getStartValue();
		/* If the KPI Value was obtained then get it. */

		if (value!=null)	{
			if (logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else
		{
			/** If the KPI Value was not obtained, handle KPI access failure. */

			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_ID" ,"Total_Rejected_Claims_In_ID" );
			KpiAccessException t = new KpiAccessException("KPI range value was null");

			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}


		return ret;                                
    }

    /**
     * Reads the end value of the attention range, with the same lookup and failure handling as the
     * start-value getter.
     */
    public XsDecimal getK_Total_Rejected_Claims_In_ID_KR_Attention_150_ES_EndValue_75() throws OMRuntimeException{
		String METHOD = "getK_Total_Rejected_Claims_In_ID_KR_Attention_150_ES_EndValue_75()";
		if (logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

				
		/* If refresh is needed for this KPI's bean */
		if (K_Total_Rejected_Claims_In_IDKpiBeanNeedsRefresh){
			refreshK_Total_Rejected_Claims_In_ID();
			K_Total_Rejected_Claims_In_IDKpiBeanNeedsRefresh = false;
		}

		/* Loop through contained KPI Bean within this KPI Bean until the desired KPI Range
		   Bean is obtained. */
		List<KpiRangeBean> kpiRangeBeans = K_Total_Rejected_Claims_In_IDKpiBean.getKpiRangeBeans();

		KpiRangeBean kpiRangeBean = null;


		if (kpiRangeBeans!=null) {
			for (KpiRangeBean currentKpiRangeBean  : kpiRangeBeans ) {
	        	if (currentKpiRangeBean.getKpiRangeId().equals("/ProcessClaim/Total_Rejected_Claims_In_ID/attention")) {
	        		kpiRangeBean =  currentKpiRangeBean;
	        		break;
	        	}
			}
		}

		/* If the KPI Range Bean was not found, handle KPI access failure */
		if (kpiRangeBean==null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_ID" ,"Total_Rejected_Claims_In_ID" );
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
			KpiAccessException t = new KpiAccessException("KPI Range Bean was null");

			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(),t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(t);
		}

    	XsDecimal ret = null;
    	BigDecimal value = null;
    	value = kpiRangeBean.getEndValue();
		/* If the KPI Value was obtained then get it. */

		if (value!=null)	{
			if (logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else
		{
			/** If the KPI Value was not obtained, handle KPI access failure. */

			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_ID" ,"Total_Rejected_Claims_In_ID" );
			KpiAccessException t = new KpiAccessException("KPI range value was null");

			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), t, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}


		return ret;                                
    }

    /**
     * This bean stays null until refreshK_Total_Rejected_Claims_In_MN replaces it. Both MN getters
     * depend on that refresh having succeeded.
     */
    private KpiBean  K_Total_Rejected_Claims_In_MNKpiBean = null;
    private Boolean K_Total_Rejected_Claims_In_MNKpiBeanNeedsRefresh = true;
    /**
     * Reloads the bean for Total_Rejected_Claims_In_MN together with its target and ranges. Both
     * an access failure and a null result are reported to MCExceptionHandler and then end in
     * StopFurtherExecutionException.
     */
    public void refreshK_Total_Rejected_Claims_In_MN() throws OMRuntimeException {
		String METHOD = "refreshK_Total_Rejected_Claims_In_MN() ";
		if (logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");		
		}

		/* Obtain refresh for this KPI bean. */
		try {
			// The current bean is passed in and the field is overwritten with whatever comes back,
			// so on the first call a null is handed to refreshKpiValueTargetRanges. kpiAccess must
			// already be assigned before any refresh runs.
			K_Total_Rejected_Claims_In_MNKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Rejected_Claims_In_MNKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_MN" ,"Total_Rejected_Claims_In_MN" );
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}


		/** If the KPI Bean was not obtained, handle KPI access failure. */
		if (K_Total_Rejected_Claims_In_MNKpiBean==null) {

			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_MN" ,"Total_Rejected_Claims_In_MN" );
			KpiAccessException t = new KpiAccessException("KPI Bean was null");

			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), t, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(t);
		}
		if (logger.isLoggable(WsLevel.FINER) ) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" +"/ProcessClaim/Total_Rejected_Claims_In_MN");
		}

		if (logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
    }

    public XsDecimal getK_Total_Rejected_Claims_In_MN() throws OMRuntimeException{
		String METHOD = "getK_Total_Rejected_Claims_In_MN()";
		if (logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

				
		/* If refresh is needed for this KPI's bean */
		if (K_Total_Rejected_Claims_In_MNKpiBeanNeedsRefresh){
			refreshK_Total_Rejected_Claims_In_MN();
			// The flag is cleared only after the refresh returns normally. A refresh that throws
			// leaves it true, so the next getter tries again. Nothing shown sets it back to true,
			// so later calls reuse the cached bean and its values.
			K_Total_Rejected_Claims_In_MNKpiBeanNeedsRefresh = false;
		}
		
    	XsDecimal ret = null;
    	BigDecimal value = null;
    	value = K_Total_Rejected_Claims_In_MNKpiBean.getKpiValue();
		/* If the KPI Value was obtained then get it. */

		if (value!=null)	{
			if (logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else
		{
			/** If the KPI Value was not obtained, handle KPI access failure. */

			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_MN" ,"Total_Rejected_Claims_In_MN" );
			KpiAccessException t = new KpiAccessException("KPI value was null");

			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), t, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}


		return ret;                                
    }

    /**
     * Reads the target of Total_Rejected_Claims_In_MN. It shares the refresh flag with the value
     * getter, so one refresh serves both.
     */
    public XsDecimal getK_Total_Rejected_Claims_In_MN_Target_42() throws OMRuntimeException{
		String METHOD = "getK_Total_Rejected_Claims_In_MN_Target_42()";
		if (logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

				
		/* If refresh is needed for this KPI's bean */
		if (K_Total_Rejected_Claims_In_MNKpiBeanNeedsRefresh){
			refreshK_Total_Rejected_Claims_In_MN();
			K_Total_Rejected_Claims_In_MNKpiBeanNeedsRefresh = false;
		}
		
    	XsDecimal ret = null;
    	BigDecimal value = null;
    	value = K_Total_Rejected_Claims_In_MNKpiBean.getTarget();
		/* If the KPI Value was obtained then get it. */

		if (value!=null)	{
			if (logger.isLoggable(WsLevel.FINER) ) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else
		{
			/** If the KPI Value was not obtained, handle KPI access failure. */

			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Total_Rejected_Claims_In_MN" ,"Total_Rejected_Claims_In_MN" );
			KpiAccessException t = new KpiAccessException("KPI target value was null");

			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), t, execInfo, null, getCurrentEvent(),logger, LOGGER_NAME);

		}

		if (logger.isLoggable(WsLevel.FINEST) ) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
		}


		return ret;                                
    }

}
