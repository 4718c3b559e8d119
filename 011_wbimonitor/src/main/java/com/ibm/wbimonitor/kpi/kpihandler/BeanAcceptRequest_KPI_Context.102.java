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
 * Gives access to the FL and GA inactive-patient KPI beans. Each bean is fetched once per instance
 * through kpiAccess and then reused by every getter that reads it.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context {

    /**
     * getClass() returns the runtime class, so a subclass logs under its own name. The entry and
     * exit traces use LOGGER_NAME instead.
     */
    private final String CLASSNAME = this.getClass().getName();
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
    
    /**
     * This must be set before any refresh runs, because
     * refreshK_Total_No_Of_Inactive_Patient_In_GA calls it without a null check.
     */
    protected KpiAccess kpiAccess = null;
        
    /**
     * KPI for K_Total_No_Of_Inactive_Patient_In_FL
     */
    private KpiBean K_Total_No_Of_Inactive_Patient_In_FLKpiBean = null; 
    /**
     * Starts true so that the first getter refreshes the bean. The getters only ever set it to
     * false, so this instance never fetches the bean again.
     */
    private Boolean K_Total_No_Of_Inactive_Patient_In_FLKpiBeanNeedsRefresh = true;
    
    /**
    * KPI for K_Total_No_Of_Inactive_Patient_In_GA
    */
    private KpiBean K_Total_No_Of_Inactive_Patient_In_GAKpiBean = null; 
    /**
     * One flag is shared by the GA value, target and range getters. Whichever getter runs first
     * triggers the only refresh, and all of them then read the same bean.
     */
    private Boolean K_Total_No_Of_Inactive_Patient_In_GAKpiBeanNeedsRefresh = true;
    
    /**
     * Returns the start of the FL "attention" range. A missing range stops execution. A null start
     * value goes to the handler, and if the handler returns, this method returns null.
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_FL_KR_Attention_364_KS_StartValue_182() throws OMRuntimeException {
	String METHOD = "getK_Total_No_Of_Inactive_Patient_In_FL_KR_Attention_364_KS_StartValue_182()";
	
	// If FINEST tracing is active, log an ENTRY message
	if (logger.isLoggable(WsLevel.FINEST)) {
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	}
	
	// If No. of Inactive Patients in FL has to be retrieved
	if (K_Total_No_Of_Inactive_Patient_In_FLKpiBeanNeedsRefresh) {	
		// Refresh the K_Total_No_Of_Inactive_Patient_In_FL KPI
		refreshK_Total_No_Of_Inactive_Patient_In_FL();
		// Set the flag to false so that the KPI is not refreshed again
		K_Total_No_Of_Inactive_Patient_In_FLKpiBeanNeedsRefresh = false;
	}
			
	KpiRangeBean currentKpiRangeBean = null;
	KpiRangeBean kpiRangeBean = null;
	// This relies on the refresh having left a non-null bean in the field. If the bean is null,
	// this line throws a NullPointerException.
	List<KpiRangeBean>kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_FLKpiBean.getKpiRangeBeans();
	
	// If there are KPI KR's present
	if (kpiRangeBeans != null) {
		// Get the specific KpiRangeBean that should be used
		Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
		while(iterator.hasNext()) {
			currentKpiRangeBean = iterator.next();
			// The first range whose id matches exactly is used, and any later duplicates are
			// ignored. A range with a null id would throw here.
			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_FL/attention")) {
				// Found the specific KprBean; break out of the loop
				kpiRangeBean = currentKpiRangeBean;
				break;
			}
		}
	}
	
	// If the specific KprBean was NOT found
	if (kpiRangeBean == null) {
		// A null list and an id that never matches both end up here. Both are reported as a
		// range-bean failure and then stop execution.
		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in FL", "Total_No._of_Inactive_Patient_in_FL");
		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
		KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");
		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), kae, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		throw new StopFurtherExecutionException(kae);
	}
	
	XsDecimal returnValue = null;
	BigDecimal kpiRangeValue = null;
	// Get range start value from the KpiRangeBean
	kpiRangeValue = kpiRangeBean.getStartValue();

	// If the retrieved KPI range value was not null then assign it to the value that gets returned from this KPI function
	if (kpiRangeValue != null) {
		if (logger.isLoggable(WsLevel.FINER)) {
       		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + kpiRangeValue);
        }

		returnValue = new XsDecimal(kpiRangeValue);
	} else { // If the retrieved KPI value was null then handle the issue
		// No exception is thrown on this path. returnValue stays null unless the handler throws.
		KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in FL", "Total_No._of_Inactive_Patient_in_FL");
		KpiAccessException kae = new KpiAccessException("KPI range value was null");
		MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), kae, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
	}
            
	// If FINEST tracing is active, log an EXIT message showing the value returned from this KPI function
	if (logger.isLoggable(WsLevel.FINEST)) {
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + returnValue);
	}

	// return the value that was obtained/discovered for this KPI function
	return returnValue;
    }    
    
    
    /**
     * Reads the same "attention" range as the start-value getter, but returns its end value. It
     * follows the same rules for a missing range and a null value.
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_FL_KR_Attention_364_ES_EndValue_182() throws OMRuntimeException {
	String METHOD = "getK_Total_No_Of_Inactive_Patient_In_FL_KR_Attention_364_ES_EndValue_182()";
	
	// If FINEST tracing is active, log an ENTRY message
	if (logger.isLoggable(WsLevel.FINEST)) {
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	}
	
	// If No. of Inactive Patients in FL has to be retrieved
	if (K_Total_No_Of_Inactive_Patient_In_FLKpiBeanNeedsRefresh) {	
		// Refresh the K_Total_No_Of_Inactive_Patient_In_FL KPI
		refreshK_Total_No_Of_Inactive_Patient_In_FL();
		// Set the flag to false so that the KPI is not refreshed again
		K_Total_No_Of_Inactive_Patient_In_FLKpiBeanNeedsRefresh = false;
	}
			
	KpiRangeBean currentKpiRangeBean = null;
	KpiRangeBean kpiRangeBean = null;
	List<KpiRangeBean>kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_FLKpiBean.getKpiRangeBeans();
	
	// If there are KPI KR's present
	if (kpiRangeBeans != null) {
		// Get the specific KpiRangeBean that should be used
		Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
		while(iterator.hasNext()) {
			currentKpiRangeBean = iterator.next();
			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_FL/attention")) {
				// Found the specific KprBean; break out of the loop
				kpiRangeBean = currentKpiRangeBean;
				break;
			}
		}
	}
	
	// If the specific KprBean was NOT found
	if (kpiRangeBean == null) {
		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in FL", "Total_No._of_Inactive_Patient_in_FL");
		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
		KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");
		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), kae, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		throw new StopFurtherExecutionException(kae);
	}
	
	XsDecimal returnValue = null;
	BigDecimal kpiRangeValue = null;
	// Get range end value from the KpiRangeBean
	kpiRangeValue = kpiRangeBean.getEndValue();

	// If the retrieved KPI range value was not null then assign it to the value that gets returned from this KPI function
	if (kpiRangeValue != null) {
		if (logger.isLoggable(WsLevel.FINER)) {
       		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + kpiRangeValue);
        }

		returnValue = new XsDecimal(kpiRangeValue);
	} else { // If the retrieved KPI value was null then handle the issue
		KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in FL", "Total_No._of_Inactive_Patient_in_FL");
		KpiAccessException kae = new KpiAccessException("KPI range value was null");
		MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), kae, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
	}
            
	// If FINEST tracing is active, log an EXIT message showing the value returned from this KPI function
	if (logger.isLoggable(WsLevel.FINEST)) {
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + returnValue);
	}

	// return the value that was obtained/discovered for this KPI function
	return returnValue;
    }    
    
    
    /**
     * Replaces the cached GA bean with the result of refreshKpiValueTargetRanges, which carries
     * the KPI value, target and ranges. If it fails, the handler is called and
     * StopFurtherExecutionException is thrown, so the caller's refresh flag stays true and a later
     * call will retry.
     */
    public void refreshK_Total_No_Of_Inactive_Patient_In_GA() throws OMRuntimeException {
		String METHOD = "refreshK_Total_No_Of_Inactive_Patient_In_GA() ";
		
		// If FINEST tracing is active, log an ENTRY message
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
				
		// Get the KpiBean for K_Total_No_Of_Inactive_Patient_In_GA
		try {
			// On the first call the field is still null, so null is what gets passed in. The catch
			// names the spi KpiAccessException in full because the import already uses the simple
			// name for a different class.
			K_Total_No_Of_Inactive_Patient_In_GAKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Inactive_Patient_In_GAKpiBean);	
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException kae) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in GA", "Total_No._of_Inactive_Patient_in_GA");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), kae, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);	
		}
		
		// A null result is reported the same way as a thrown access failure. This keeps a null
		// bean from reaching the getters.
		if (K_Total_No_Of_Inactive_Patient_In_GAKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in GA", "Total_No._of_Inactive_Patient_in_GA");
			KpiAccessException kae = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(this.getConfig(), kae, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kae);	
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
       		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Inactive_Patient_in_GA");
        }

		// If FINEST tracing is active, log an EXIT message
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}			
    }    
    
    /**
     * Returns the current GA KPI value. If the value is null, the handler is called, and if it
     * returns, this method returns null.
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_GA() throws OMRuntimeException {
	String METHOD = "getK_Total_No_Of_Inactive_Patient_In_GA()";
	
	// If FINEST tracing is active, log an ENTRY message
	if (logger.isLoggable(WsLevel.FINEST)) {
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	}

	// If No. of Inactive Patients in GA has to be retrieved
	if (K_Total_No_Of_Inactive_Patient_In_GAKpiBeanNeedsRefresh) {	
		// Refresh the K_Total_No_Of_Inactive_Patient_In_GA KPIs KPI value
		refreshK_Total_No_Of_Inactive_Patient_In_GA();
		// Set the flag to false so that the KPI is not refreshed again
		K_Total_No_Of_Inactive_Patient_In_GAKpiBeanNeedsRefresh = false;
	}
		    	
	// The refresh above either leaves a non-null bean or throws, so reading the bean here cannot
	// hit null.
	XsDecimal returnValue = null;
	BigDecimal kpiValue = null;
	// Get value from the KpiBean
	kpiValue = K_Total_No_Of_Inactive_Patient_In_GAKpiBean.getKpiValue();

	// If the retrieved KPI value was not null then assign it to the value that gets returned from this KPI function
	if (kpiValue != null) {
		if (logger.isLoggable(WsLevel.FINER)) {
       		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + kpiValue);
        }

		returnValue = new XsDecimal(kpiValue);
	} else { // If the retrieved KPI value was null then handle the issue
		KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in GA", "Total_No._of_Inactive_Patient_in_GA");
		KpiAccessException kae = new KpiAccessException("KPI value was null");
		MCExceptionHandler.handleKpiValueNullThrowable(this.getConfig(), kae, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
	}
	
	// If FINEST tracing is active, log an EXIT message showing the value obtained from this KPI function
	if (logger.isLoggable(WsLevel.FINEST)) {
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + returnValue);
	}
	
	// return the value that was obtained/discovered for this KPI function
	return returnValue;
    }    
    
   
    /**
     * Returns the GA target from the same refreshed bean as the KPI value. A null target goes to
     * the target-specific handler and can return null.
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_GA_Target_61() throws OMRuntimeException {
	String METHOD = "getK_Total_No_Of_Inactive_Patient_In_GA_Target_61()";
	
	// If FINEST tracing is active, log an ENTRY message
	if (logger.isLoggable(WsLevel.FINEST)) {
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	}
	
	// If No. of Inactive Patients in GA has to be retrieved
	if (K_Total_No_Of_Inactive_Patient_In_GAKpiBeanNeedsRefresh) {	
		// Refresh the K_Total_No_Of_Inactive_Patient_In_GA KPIs KPI value
		refreshK_Total_No_Of_Inactive_Patient_In_GA();
		// Set the flag to false so that the KPI is not refreshed again
		K_Total_No_Of_Inactive_Patient_In_GAKpiBeanNeedsRefresh = false;
	}
		    	
	XsDecimal returnValue = null;
	BigDecimal targetValue = null;
	// Get target value from the KpiBean
	targetValue = K_Total_No_Of_Inactive_Patient_In_GAKpiBean.getTarget();

	// If the retrieved KPI value was not null then assign it to the value that gets returned from this KPI function
	if (targetValue != null) {
		if (logger.isLoggable(WsLevel.FINER)) {
       		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + targetValue);
        }

		returnValue = new XsDecimal(targetValue);
	} else { // If the retrieved KPI value was null then handle the issue
		KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in GA", "Total_No._of_Inactive_Patient_in_GA");
		KpiAccessException kae = new KpiAccessException("KPI target value was null");
		MCExceptionHandler.handleKpiTargetValueNullThrowable(this.getConfig(), kae, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
	}
	
	// If FINEST tracing is active, log an EXIT message showing the value obtained from this KPI function
	if (logger.isLoggable(WsLevel.FINEST)) {
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + returnValue);
	}
	
	// return the value that was obtained/discovered for this KPI function
	return returnValue;
    }    
    
    
    /**
     * Returns the start of the GA "acceptable" range. A missing range stops execution, while a
     * null start value can return null.
     */
    public XsDecimal getK_Total_No_Of_Inactive_Patient_In_GA_KR_Acceptable_366_KS_StartValue_183() throws OMRuntimeException {
	String METHOD = "getK_Total_No_Of_Inactive_Patient_In_GA_KR_Acceptable_366_KS_StartValue_183()";
	
	// If FINEST tracing is active, log an ENTRY message
	if (logger.isLoggable(WsLevel.FINEST)) {
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
	}
	
	// If No. of Inactive Patients in GA has to be retrieved
	if (K_Total_No_Of_Inactive_Patient_In_GAKpiBeanNeedsRefresh) {	
		// Refresh the K_Total_No_Of_Inactive_Patient_In_GA KPIs value and target ranges
		refreshK_Total_No_Of_Inactive_Patient_In_GA();
		// Set the flag to false so that the KPI is not refreshed again
		K_Total_No_Of_Inactive_Patient_In_GAKpiBeanNeedsRefresh = false;
	}
			
	KpiRangeBean currentKpiRangeBean = null;
	KpiRangeBean kpiRangeBean = null;
	List<KpiRangeBean>kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_GAKpiBean.getKpiRangeBeans();
	
	// If there are KPI KR's present
	if (kpiRangeBeans != null) {
		// Get the specific KpiRangeBean that should be used
		Iterator<KpiRangeBean> iterator = kpiRangeBeans.iterator();
		while(iterator.hasNext()) {
			currentKpiRangeBean = iterator.next();
			// Only the GA bean's own range list is searched. A range id from the FL KPI would
			// never match here.
			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_GA/acceptable")) {
				// Found the specific KprBean; break out of the loop
				kpiRangeBean = currentKpiRangeBean;
				break;
			}
		}
	}
	
	// If the specific KprBean was NOT found
	if (kpiRangeBean == null) {
		KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in GA", "Total_No._of_Inactive_Patient_in_GA");
		KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
		KpiAccessException kae = new KpiAccessException("KPI Range Bean was null");
		MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(this.getConfig(), kae, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		throw new StopFurtherExecutionException(kae);
	}
	
	XsDecimal returnValue = null;
	BigDecimal kpiRangeValue = null;
	// Get range start value from the KpiRangeBean
	kpiRangeValue = kpiRangeBean.getStartValue();

	// If the retrieved KPI range value was not null then assign it to the value that gets returned from this KPI function
	if (kpiRangeValue != null) {
		if (logger.isLoggable(WsLevel.FINER)) {
       		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + kpiRangeValue);
        }

        returnValue = new XsDecimal(kpiRangeValue);
	} else { // If the retrieved KPI value was null then handle the issue
		KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in GA", "Total_No._of_Inactive_Patient_in_GA");
		KpiAccessException kae = new KpiAccessException("KPI range value was null");
		MCExceptionHandler.handleKpiRangeValueNullThrowable(this.getConfig(), kae, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
	}
            
	// If FINEST tracing is active, log an EXIT message showing the value returned from this KPI function
	if (logger.isLoggable(WsLevel.FINEST)) {
		logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + returnValue);
	}

	// return the value that was obtained/discovered for this KPI function
	return returnValue;
    }    
}
