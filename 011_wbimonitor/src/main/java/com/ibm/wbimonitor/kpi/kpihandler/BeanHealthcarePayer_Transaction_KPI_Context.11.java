package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.websphere.logging.WsLevel;
import java.util.logging.Logger;

public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements HealthcarePayer_Transaction_KPI_Context {

	private final String CLASSNAME = this.getClass().getName();
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";
	
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
    
    /**
     * Reference to the access layer
     */
	protected KpiAccess kpiAccess = null;
	
	/**
	 * @generated
 	 */
	private KpiBean K_Total_No_Of_Request_In_NHKpiBean = null;
	/**
	 * @generated
 	 */
	private KpiBean K_Total_No_Of_Request_In_NYKpiBean = null;
	/**
	 * @generated
 	 */
	private KpiBean K_Request_Ratio_In_ALKpiBean = null;
	/**
	 * @generated
 	 */
	private KpiBean K_Request_Ratio_In_AKKpiBean = null;
	/**
	 * @generated
 	 */
	private KpiBean K_Request_Ratio_In_AZKpiBean = null;
	/**
	 * @generated
 	 */
	private KpiBean K_Total_No_Of_Healthcare_RequestKpiBean = null;
	/**
	 * @generated
 	 */
	private KpiBean K_Request_Ratio_In_CAKpiBean = null;
	/**
	 * @generated
 	 */
	private KpiBean K_Request_Ratio_In_COKpiBean = null;
	/**
	 * @generated
 	 */
	private KpiBean K_Total_No_Of_Request_In_UTKpiBean = null;
	
	
	/**
	 * @generated
 	 */
	private void setK_Total_No_Of_Request_In_NHKpiBean() throws OMRuntimeException {
		String METHOD = "setK_Total_No_Of_Request_In_NHKpiBean()";
		
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Entry");
		}
		
		
		
		
		try {
		this.K_Total_No_Of_Request_In_NHKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Request_in_NH", 20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e ) {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in NH", "Total_No._of_Request_in_NH");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
			
		}
		
		
		if (this.K_Total_No_Of_Request_In_NHKpiBean == null) {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in NH", "Total_No._of_Request_in_NH");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
			
		}
		
		
			
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME , "setK_Total_No_Of_Request_In_NHKpiBean()", "Received KPI Bean=" + "/HealthcarePayer/Total_No._of_Request_in_NH");
			}
			
			

		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Exit");
		}
	}
	
	/**
     * @generated
	 */
	private void setK_Total_No_Of_Request_In_NYKpiBean() throws OMRuntimeException {
		String METHOD = "setK_Total_No_Of_Request_In_NYKpiBean()";
		
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Entry");
		}
		
		
		
		
		try {
		this.K_Total_No_Of_Request_In_NYKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Request_in_NY", 20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e ) {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in NY", "Total_No._of_Request_in_NY");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
			
		}
		
		
		if (this.K_Total_No_Of_Request_In_NYKpiBean == null) {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in NY", "Total_No._of_Request_in_NY");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
			
		}
		
		
			
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME , "setK_Total_No_Of_Request_In_NYKpiBean()", "Received KPI Bean=" + "/HealthcarePayer/Total_No._of_Request_in_NY");
			}
			
			

		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Exit");
		}
	}
	
	/**
     * @generated
	 */
	private void setK_Request_Ratio_In_ALKpiBean() throws OMRuntimeException {
		String METHOD = "setK_Request_Ratio_In_ALKpiBean()";
		
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Entry");
		}
		
		
		
		
		try {
		this.K_Request_Ratio_In_ALKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Request_ratio_in_AL", 20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e ) {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Alabama Requests", "Request_ratio_in_AL");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
			
		}
		
		
		if (this.K_Request_Ratio_In_ALKpiBean == null) {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Alabama Requests", "Request_ratio_in_AL");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
			
		}
		
		
			
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME , "setK_Request_Ratio_In_ALKpiBean()", "Received KPI Bean=" + "/HealthcarePayer/Request_ratio_in_AL");
			}
			
			

		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Exit");
		}
	}
	
	/**
     * @generated
	 */
	private void setK_Request_Ratio_In_AKKpiBean() throws OMRuntimeException {
		String METHOD = "setK_Request_Ratio_In_AKKpiBean()";
		
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Entry");
		}
		
		
		
		
		try {
		this.K_Request_Ratio_In_AKKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Request_ratio_in_AK", 20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e ) {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Alaska Requests", "Request_ratio_in_AK");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
			
		}
		
		
		if (this.K_Request_Ratio_In_AKKpiBean == null) {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Alaska Requests", "Request_ratio_in_AK");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
			
		}
		
		
			
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME , "setK_Request_Ratio_In_AKKpiBean()", "Received KPI Bean=" + "/HealthcarePayer/Request_ratio_in_AK");
			}
			
			

		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Exit");
		}
	}
	
	/**
     * @generated
	 */
	private void setK_Request_Ratio_In_AZKpiBean() throws OMRuntimeException {
		String METHOD = "setK_Request_Ratio_In_AZKpiBean()";
		
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Entry");
		}
		
		
		
		
		try {
		this.K_Request_Ratio_In_AZKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Request_ratio_in_AZ", 20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e ) {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Arizona Requests", "Request_ratio_in_AZ");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
			
		}
		
		
		if (this.K_Request_Ratio_In_AZKpiBean == null) {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Arizona Requests", "Request_ratio_in_AZ");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
			
		}
		
		
			
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME , "setK_Request_Ratio_In_AZKpiBean()", "Received KPI Bean=" + "/HealthcarePayer/Request_ratio_in_AZ");
			}
			
			

		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Exit");
		}
	}
	
	/**
     * @generated
	 */
	private void setK_Total_No_Of_Healthcare_RequestKpiBean() throws OMRuntimeException {
		String METHOD = "setK_Total_No_Of_Healthcare_RequestKpiBean()";
		
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Entry");
		}
		
		
		
		
		try {
		this.K_Total_No_Of_Healthcare_RequestKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Healthcare_Request", 20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e ) {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests", "Total_No._of_Healthcare_Request");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
			
		}
		
		
		if (this.K_Total_No_Of_Healthcare_RequestKpiBean == null) {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests", "Total_No._of_Healthcare_Request");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
			
		}
		
		
			
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME , "setK_Total_No_Of_Healthcare_RequestKpiBean()", "Received KPI Bean=" + "/HealthcarePayer/Total_No._of_Healthcare_Request");
			}
			
			

		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Exit");
		}
	}
	
	/**
     * @generated
	 */
	private void setK_Request_Ratio_In_CAKpiBean() throws OMRuntimeException {
		String METHOD = "setK_Request_Ratio_In_CAKpiBean()";
		
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Entry");
		}
		
		
		
		
		try {
		this.K_Request_Ratio_In_CAKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Request_ratio_in_CA", 20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e ) {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "California Requests", "Request_ratio_in_CA");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
			
		}
		
		
		if (this.K_Request_Ratio_In_CAKpiBean == null) {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "California Requests", "Request_ratio_in_CA");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
			
		}
		
		
			
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME , "setK_Request_Ratio_In_CAKpiBean()", "Received KPI Bean=" + "/HealthcarePayer/Request_ratio_in_CA");
			}
			
			

		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Exit");
		}
	}
	
	/**
     * @generated
	 */
	private void setK_Request_Ratio_In_COKpiBean() throws OMRuntimeException {
		String METHOD = "setK_Request_Ratio_In_COKpiBean()";
		
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Entry");
		}
		
		
		
		
		try {
		this.K_Request_Ratio_In_COKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Request_ratio_in_CO", 20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e ) {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Colorado Requests", "Request_ratio_in_CO");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
			
		}
		
		
		if (this.K_Request_Ratio_In_COKpiBean == null) {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Colorado Requests", "Request_ratio_in_CO");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
			
		}
		
		
			
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME , "setK_Request_Ratio_In_COKpiBean()", "Received KPI Bean=" + "/HealthcarePayer/Request_ratio_in_CO");
			}
			
			

		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Exit");
		}
	}
	
	/**
     * @generated
	 */
	private void setK_Total_No_Of_Request_In_UTKpiBean() throws OMRuntimeException {
		String METHOD = "setK_Total_No_Of_Request_In_UTKpiBean()";
		
		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Entry");
		}
		
		
		
		
		try {
		this.K_Total_No_Of_Request_In_UTKpiBean = kpiAccess.getKpiWithoutValueByKpiIdAndVersion("/HealthcarePayer/Total_No._of_Request_in_UT", 20080730120502L);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e ) {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in UT", "Total_No._of_Request_in_UT");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
			
		}
		
		
		if (this.K_Total_No_Of_Request_In_UTKpiBean == null) {
			
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Requests in UT", "Total_No._of_Request_in_UT");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanAccessFailureThrowable(this.getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			
			throw new StopFurtherExecutionException(e);
			
		}
		
		
			
			if(logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME , "setK_Total_No_Of_Request_In_UTKpiBean()", "Received KPI Bean=" + "/HealthcarePayer/Total_No._of_Request_in_UT");
			}
			
			

		if(logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD , "Exit");
		}
	}

}
