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
import java.util.List;
import java.util.logging.Logger;

/**
	Represents the KPI Context "/HealthcarePayer/Reject_request_ratio_in_MD"
	<br/>
	@generated
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {

	private final String CLASSNAME = getClass().getName();

	/**
	 * creates a LOGGER_NAME for the Logger
	 * @generated
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:"; 

	/**
	* @generated
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * @generated
	 */
	protected KpiAccess kpiAccess = null;
	
	/**
	 * The KPI Bean Reference which is used to represent the value of the KPI
	 * @generated
	 */
	
	private KpiBean K_Reject_Request_Ratio_In_MDKpiBean = null; 
	
	/**
	 * Flag used to indicate to the code that the KPI Bean object above needs to be refreshed
	 * @generated
	 */
	private Boolean K_Reject_Request_Ratio_In_MDKpiBeanNeedsRefresh = true;

	/**
	 * Refreshes the KPI Bean used to retrieve the value of the KPI Instance
	 * @throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	 * @generated
	 */
	public void refreshK_Reject_Request_Ratio_In_MD() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException {

		final String METHOD = "refreshK_Reject_Request_Ratio_In_MD() ";
			if (logger.isLoggable(WsLevel.FINEST))
			{
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
			}
			//calls access object to refresh bean
		try {
				K_Reject_Request_Ratio_In_MDKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Reject_Request_Ratio_In_MDKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException ex) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Maryland Rejected Requests", "Reject_request_ratio_in_MD");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),ex,execInfo,null,this.getCurrentEvent(), logger, LOGGER_NAME);
			//going to stop execution context now
			throw new StopFurtherExecutionException(ex);
		}		
		if (K_Reject_Request_Ratio_In_MDKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Maryland Rejected Requests", "Reject_request_ratio_in_MD");
			KpiAccessException ex = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(),ex,execInfo,null,this.getCurrentEvent(), logger, LOGGER_NAME);

			//going to stop execution context now
			throw new StopFurtherExecutionException(ex);
		}
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" +  "/HealthcarePayer/Reject_request_ratio_in_MD");
		}		

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}

	}
	

	/*##################################Start of Get Methods for KPIs####################################################*/
	
	/**
	* @return XsDecimal - value of the ratio of the number of rejections to the number of insurance requests in the state of Maryland
	 * @generated
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_MD() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{

		final String METHOD = "getK_Reject_Request_Ratio_In_MD()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Reject_Request_Ratio_In_MDKpiBeanNeedsRefresh)
		{
			refreshK_Reject_Request_Ratio_In_MD();
			K_Reject_Request_Ratio_In_MDKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null; 

		value = K_Reject_Request_Ratio_In_MDKpiBean.getKpiValue();
		if (value!=null)
		{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}	
			ret = new XsDecimal(value); 
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Maryland Rejected Requests", "Reject_request_ratio_in_MD");
			KpiAccessException ex = new KpiAccessException("KPI value was null");
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(),ex,execInfo,null,this.getCurrentEvent(), logger, LOGGER_NAME);
		}


		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ ret);
		}

		return ret;

	}

	 	 	
	/**
	 * The target value that is set for the Reject Request KPI Instance
	 *@return XsDecimal the target value of the KPI
	 * @generated
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_MD_Target_256() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{

		final String METHOD = "getK_Reject_Request_Ratio_In_MD_Target_256()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Reject_Request_Ratio_In_MDKpiBeanNeedsRefresh)
		{
			refreshK_Reject_Request_Ratio_In_MD();
			K_Reject_Request_Ratio_In_MDKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		value = K_Reject_Request_Ratio_In_MDKpiBean.getTarget();
		if (value!=null)
		{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}	
			ret = new XsDecimal(value); 
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Maryland Rejected Requests", "Reject_request_ratio_in_MD");
			KpiAccessException ex = new KpiAccessException("KPI target value was null");
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(),ex,execInfo,null,this.getCurrentEvent(), logger, LOGGER_NAME);
		}


		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ ret);
		}

		return ret;

	}

	/**
	 * gets value of "mm:Reject_request_ratio_in_MDRangeKS_attention_1520"
	 * @return XsDecimal - value of mm:Reject_request_ratio_in_MDRangeKS_attention_1520
	 * @throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	 * @generated
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_MD_KR_Attention_1520_KS_StartValue_760() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{

		final String METHOD = "getK_Reject_Request_Ratio_In_MD_KR_Attention_1520_KS_StartValue_760()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Reject_Request_Ratio_In_MDKpiBeanNeedsRefresh)
		{
			refreshK_Reject_Request_Ratio_In_MD();
			K_Reject_Request_Ratio_In_MDKpiBeanNeedsRefresh = false;
		}
			
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_MDKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_MD/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;					
				}
			}
		}
		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Maryland Rejected Requests", "Reject_request_ratio_in_MD");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException ex = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),ex,execInfo,null,this.getCurrentEvent(), logger, LOGGER_NAME);

			//going to stop execution context now
			throw new StopFurtherExecutionException(ex);
		}


		XsDecimal ret = null;
		BigDecimal value = null;

		value = kpiRangeBean.getStartValue();
		if (value!=null)
		{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}	
			ret = new XsDecimal(value); 
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Maryland Rejected Requests", "Reject_request_ratio_in_MD");
			KpiAccessException ex = new KpiAccessException("KPI range value was null");
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),ex,execInfo,null,this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ ret);
		}

		return ret;

	}
	/**
	 * gets value of "mm:Reject_request_ratio_in_MDRangeES_attention_1520"
	 * @return XsDecimal - value of mm:Reject_request_ratio_in_MDRangeES_attention_1520
	 * @throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	 * @generated
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_MD_KR_Attention_1520_ES_EndValue_760() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{

		final String METHOD = "getK_Reject_Request_Ratio_In_MD_KR_Attention_1520_ES_EndValue_760()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Reject_Request_Ratio_In_MDKpiBeanNeedsRefresh)
		{
			refreshK_Reject_Request_Ratio_In_MD();
			K_Reject_Request_Ratio_In_MDKpiBeanNeedsRefresh = false;
		}
			
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_MDKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_MD/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;					
				}
			}
		}
		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Maryland Rejected Requests", "Reject_request_ratio_in_MD");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException ex = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),ex,execInfo,null,this.getCurrentEvent(), logger, LOGGER_NAME);

			//going to stop execution context now
			throw new StopFurtherExecutionException(ex);
		}


		XsDecimal ret = null;
		BigDecimal value = null;

		value = kpiRangeBean.getEndValue();
		if (value!=null)
		{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}	
			ret = new XsDecimal(value); 
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Maryland Rejected Requests", "Reject_request_ratio_in_MD");
			KpiAccessException ex = new KpiAccessException("KPI range value was null");
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),ex,execInfo,null,this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ ret);
		}

		return ret;

	}
	/**
	 * gets value of "mm:Reject_request_ratio_in_MDRangeKS_warning_1522"
	 * @return XsDecimal - value of mm:Reject_request_ratio_in_MDRangeKS_warning_1522
	 * @throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	 * @generated
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_MD_KR_Warning_1522_KS_StartValue_761() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{

		final String METHOD = "getK_Reject_Request_Ratio_In_MD_KR_Warning_1522_KS_StartValue_761()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Reject_Request_Ratio_In_MDKpiBeanNeedsRefresh)
		{
			refreshK_Reject_Request_Ratio_In_MD();
			K_Reject_Request_Ratio_In_MDKpiBeanNeedsRefresh = false;
		}
			
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_MDKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_MD/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;					
				}
			}
		}
		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Maryland Rejected Requests", "Reject_request_ratio_in_MD");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException ex = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),ex,execInfo,null,this.getCurrentEvent(), logger, LOGGER_NAME);

			//going to stop execution context now
			throw new StopFurtherExecutionException(ex);
		}


		XsDecimal ret = null;
		BigDecimal value = null;

		value = kpiRangeBean.getStartValue();
		if (value!=null)
		{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}	
			ret = new XsDecimal(value); 
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Maryland Rejected Requests", "Reject_request_ratio_in_MD");
			KpiAccessException ex = new KpiAccessException("KPI range value was null");
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),ex,execInfo,null,this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ ret);
		}

		return ret;

	}
	/**
	 * gets value of "mm:Reject_request_ratio_in_MDRangeES_warning_1522"
	 * @return XsDecimal - value of mm:Reject_request_ratio_in_MDRangeES_warning_1522
	 * @throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	 * @generated
	 */
	public XsDecimal getK_Reject_Request_Ratio_In_MD_KR_Warning_1522_ES_EndValue_761() throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
	{

		final String METHOD = "getK_Reject_Request_Ratio_In_MD_KR_Warning_1522_ES_EndValue_761()";
		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		if (K_Reject_Request_Ratio_In_MDKpiBeanNeedsRefresh)
		{
			refreshK_Reject_Request_Ratio_In_MD();
			K_Reject_Request_Ratio_In_MDKpiBeanNeedsRefresh = false;
		}
			
		List<KpiRangeBean> kpiRangeBeans = K_Reject_Request_Ratio_In_MDKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Reject_request_ratio_in_MD/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;					
				}
			}
		}
		if (kpiRangeBean == null)
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Maryland Rejected Requests", "Reject_request_ratio_in_MD");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException ex = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(),ex,execInfo,null,this.getCurrentEvent(), logger, LOGGER_NAME);

			//going to stop execution context now
			throw new StopFurtherExecutionException(ex);
		}


		XsDecimal ret = null;
		BigDecimal value = null;

		value = kpiRangeBean.getEndValue();
		if (value!=null)
		{
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}	
			ret = new XsDecimal(value); 
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Maryland Rejected Requests", "Reject_request_ratio_in_MD");
			KpiAccessException ex = new KpiAccessException("KPI range value was null");
			com.ibm.wbimonitor.server.modellogic.MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(),ex,execInfo,null,this.getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
		{
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ ret);
		}

		return ret;

	}

}
