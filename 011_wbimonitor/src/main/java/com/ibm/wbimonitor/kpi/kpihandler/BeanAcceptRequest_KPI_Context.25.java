package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAcceptRequest_KPI_Context;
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
 * @generated
 */

public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context {

	/** @generated */
	private final String CLASSNAME = this.getClass().getName();
	/** @generated */
	private String LOGGER_NAME   = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	/** @generated */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
		"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * @generated
	 */
	protected KpiAccess kpiAccess = null;
	/**
	 * @generated
	 */
	private KpiBean K_Inactive_Patient_Ratio_In_CAKpiBean = null;
	/**
	 * @generated
	 */
	private java.lang.Boolean K_Inactive_Patient_Ratio_In_CAKpiBeanNeedsRefresh = true;

	public XsDecimal getK_Inactive_Patient_Ratio_In_CA_KR_Attention_40_ES_EndValue_20() throws OMRuntimeException
	{
		final String METHOD = "getK_Inactive_Patient_Ratio_In_CA_KR_Attention_40_ES_EndValue_20()";
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if (K_Inactive_Patient_Ratio_In_CAKpiBeanNeedsRefresh)
		{
			refreshK_Inactive_Patient_Ratio_In_CA();
			K_Inactive_Patient_Ratio_In_CAKpiBeanNeedsRefresh = false;
		}
		
		List<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_CAKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> iterator = kpiRangeBeans.iterator();
			KpiRangeBean currentKpiRangeBean;
			while(iterator.hasNext()) {
				currentKpiRangeBean = iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_CA/attention")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if(kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "California Inactive Patients", "Inactive_Patient_ratio_in_CA");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"attention","attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null,getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);			
		}
		
		XsDecimal ret= null;
	    BigDecimal value = null; 
	        value=kpiRangeBean.getEndValue();              
	        if (value != null) {
	        	
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
				}
				
				ret= new XsDecimal(value);
			
			} else {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "California Inactive Patients",
					"Inactive_Patient_ratio_in_CA");
				KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
			}
	    		    
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		return ret;
	}	
	/**
	 * @generated
	 */
	private KpiBean K_Inactive_Patient_Ratio_In_COKpiBean = null;
	/**
	 * @generated
	 */
	private java.lang.Boolean K_Inactive_Patient_Ratio_In_COKpiBeanNeedsRefresh = true;
	/**
	 * @generated
	 */
	public void refreshK_Inactive_Patient_Ratio_In_CO()	throws OMRuntimeException {
		final String METHOD = "refreshK_Inactive_Patient_Ratio_In_CO() ";
		
    
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		try {
			K_Inactive_Patient_Ratio_In_COKpiBean= kpiAccess.refreshKpiValueTargetRanges(K_Inactive_Patient_Ratio_In_COKpiBean);
		}
		catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Colorado Inactive Patients",
				"Inactive_Patient_ratio_in_CO");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null,
				getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);	
	    }
									
		if (K_Inactive_Patient_Ratio_In_COKpiBean == null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Colorado Inactive Patients",
				"Inactive_Patient_ratio_in_CO");
			KpiAccessException e = new KpiAccessException(
				"KPI Bean was null");
	    	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null,
				getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);	
		 }
		 		 
		if(logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_CO");	
	    }

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}		
	}


	/**
	 * @generated
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_CO()	throws OMRuntimeException {
		
		final String METHOD = "getK_Inactive_Patient_Ratio_In_CO()";
		
    
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if(K_Inactive_Patient_Ratio_In_COKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_CO();
			K_Inactive_Patient_Ratio_In_COKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret= null;
		
	    BigDecimal value = null; 
	        value=K_Inactive_Patient_Ratio_In_COKpiBean.getKpiValue();              
	        if (value != null) {
	        	
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="
						+ value);
				}
				
				ret= new XsDecimal(value);
			
				} else {
					KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Colorado Inactive Patients",
						"Inactive_Patient_ratio_in_CO");
					KpiAccessException e = new KpiAccessException(
						"KPI value was null");
					MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null,
						getCurrentEvent(), logger, LOGGER_NAME);
				}
	    	
		
			
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		return ret;
    }
	/**
	 * @generated
	 */
	public XsDecimal getK_Inactive_Patient_Ratio_In_CO_Target_7()	throws OMRuntimeException {
		
		final String METHOD = "getK_Inactive_Patient_Ratio_In_CO_Target_7()";
		
    
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if(K_Inactive_Patient_Ratio_In_COKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_CO();
			K_Inactive_Patient_Ratio_In_COKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret= null;
		
	    BigDecimal value = null; 
	        value=K_Inactive_Patient_Ratio_In_COKpiBean.getTarget();              
	        if (value != null) {
	        	
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="
						+ value);
				}
				
				ret= new XsDecimal(value);
			
				} else {
					KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Colorado Inactive Patients",
						"Inactive_Patient_ratio_in_CO");
					KpiAccessException e = new KpiAccessException(
						"KPI target value was null");
					MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null,
						getCurrentEvent(), logger, LOGGER_NAME);
				}
	    	
		
			
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		return ret;
    }

	public XsDecimal getK_Inactive_Patient_Ratio_In_CO_KR_Acceptable_42_KS_StartValue_21()	throws OMRuntimeException {
		
		final String METHOD = "getK_Inactive_Patient_Ratio_In_CO_KR_Acceptable_42_KS_StartValue_21()";
		
    
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if(K_Inactive_Patient_Ratio_In_COKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_CO();
			K_Inactive_Patient_Ratio_In_COKpiBeanNeedsRefresh = false;
		}
		
		List<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_COKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> iterator = kpiRangeBeans.iterator();
			KpiRangeBean currentKpiRangeBean;
			while(iterator.hasNext()) {
				currentKpiRangeBean = iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_CO/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if(kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Colorado Inactive Patients", "Inactive_Patient_ratio_in_CO");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null,getCurrentEvent(), logger, LOGGER_NAME);			 	
			throw new StopFurtherExecutionException(e);
      }		
		
		
		XsDecimal ret= null;
	    BigDecimal value = null; 
	        value=kpiRangeBean.getStartValue();              
	        if (value != null) {
	        	
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
				}
				
				ret= new XsDecimal(value);
			
			} else {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Colorado Inactive Patients",
					"Inactive_Patient_ratio_in_CO");
				KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
			}
	    		    
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		return ret;
	}
	
	public XsDecimal getK_Inactive_Patient_Ratio_In_CO_KR_Acceptable_42_ES_EndValue_21()	throws OMRuntimeException {
		
		final String METHOD = "getK_Inactive_Patient_Ratio_In_CO_KR_Acceptable_42_ES_EndValue_21()";
		
    
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if(K_Inactive_Patient_Ratio_In_COKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_CO();
			K_Inactive_Patient_Ratio_In_COKpiBeanNeedsRefresh = false;
		}
		
		List<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_COKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> iterator = kpiRangeBeans.iterator();
			KpiRangeBean currentKpiRangeBean;
			while(iterator.hasNext()) {
				currentKpiRangeBean = iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_CO/acceptable")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if(kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Colorado Inactive Patients", "Inactive_Patient_ratio_in_CO");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"acceptable","acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null,getCurrentEvent(), logger, LOGGER_NAME);			 	
			throw new StopFurtherExecutionException(e);
           }	   
		
		
		XsDecimal ret= null;
	    BigDecimal value = null; 
	        value=kpiRangeBean.getEndValue();              
	        if (value != null) {
	        	
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
				}
				
				ret= new XsDecimal(value);
			
			} else {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Colorado Inactive Patients",
					"Inactive_Patient_ratio_in_CO");
				KpiAccessException e = new KpiAccessException(
					"KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
			}
	    		    
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		return ret;
	}

	public XsDecimal getK_Inactive_Patient_Ratio_In_CO_KR_Warning_44_KS_StartValue_22()	throws OMRuntimeException {
		
		final String METHOD = "getK_Inactive_Patient_Ratio_In_CO_KR_Warning_44_KS_StartValue_22()";
		
    
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		if(K_Inactive_Patient_Ratio_In_COKpiBeanNeedsRefresh) {
			refreshK_Inactive_Patient_Ratio_In_CO();
			K_Inactive_Patient_Ratio_In_COKpiBeanNeedsRefresh = false;
		}
		
		List<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_COKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
			Iterator<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> iterator = kpiRangeBeans.iterator();
			KpiRangeBean currentKpiRangeBean;
			while(iterator.hasNext()) {
				currentKpiRangeBean = iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_CO/warning")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if(kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Colorado Inactive Patients", "Inactive_Patient_ratio_in_CO");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,"warning","warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null,getCurrentEvent(), logger, LOGGER_NAME);			 	
			throw new StopFurtherExecutionException(e);
           }	   
		
		
		XsDecimal ret= null;
	    BigDecimal value = null; 
	        value=kpiRangeBean.getStartValue();              
	        if (value != null) {
	        	
				if(logger.isLoggable(WsLevel.FINER)) {
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
				}
				
				ret= new XsDecimal(value);
			
			} else {
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Colorado Inactive Patients",
					"Inactive_Patient_ratio_in_CO");
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null,
					getCurrentEvent(), logger, LOGGER_NAME);
			}
	    		    
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		
		return ret;
	}
	
}
