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
 * Holds the KPI beans for one context instance and exposes their value, target and range bounds as
 * XsDecimal. Each bean is fetched from the SPI lazily, at most once per successful refresh.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context{
	
	@SuppressWarnings("unused")
	private final String CLASSNAME = this.getClass().getName();
	
	/**
	 * The trailing colon is part of the source class string that logp records for the entry and
	 * exit lines.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:"; 

	/**
	 * The logger is shared by all instances and uses the runtimeMessages resource bundle.
	 */
	private static Logger logger = Logger
			.getLogger(
					"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",   //$NON-NLS-1$
					"com.ibm.wbimonitor.server.common.runtimeMessages"); //$NON-NLS-1$

	/**
	 * Every refresh calls this directly, so it must be assigned before the first getter runs on
	 * this context.
	 */
	@SuppressWarnings("unused")
	protected KpiAccess kpiAccess = null;

	//kpi bean for Total No. of Inactive Patient in TX
	private KpiBean K_Total_No_Of_Inactive_Patient_In_TXKpiBean = null;
	//flag denoting whether the bean needs to be refreshed
	private Boolean K_Total_No_Of_Inactive_Patient_In_TXKpiBeanNeedsRefresh = true;

	//kpi bean for Total No. of Inactive Patient in UT
	private KpiBean K_Total_No_Of_Inactive_Patient_In_UTKpiBean = null;
	//flag denoting whether the bean needs to be refreshed
	private Boolean K_Total_No_Of_Inactive_Patient_In_UTKpiBeanNeedsRefresh = true;

	//--------------------------------------------Method: getK_Total_No_Of_Inactive_Patient_In_TX_KR_Attention_238_ES_EndValue_119----------------------------------------------//
	/* Description:
	 * Gets the end value of the kpi range "attention"
	 * for the Kpi bean:Total No. of Inactive Patient in TX associated with
	 * the context bean. If the Kpi bean has not yet been
	 * refreshed, a call is made to @see #refreshK_Total_No_Of_Inactive_Patient_In_TX to 
	 * initialize the object in the SPI local cache.
	 * The range value is then retrieved.	  
	 * 
	 * @return  The current value of the "attention" range end value for K_Total_No_Of_Inactive_Patient_In_TX
	 */
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_TX_KR_Attention_238_ES_EndValue_119() throws OMRuntimeException{
		//START_KPI_METHOD:K_Total_No_Of_Inactive_Patient_In_TX_KR_Attention_238_ES_EndValue_119KpiValue:com
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_TX_KR_Attention_238_ES_EndValue_119()";
 
		// The guard avoids building log strings when FINEST is off; the exit line below
		// concatenates the result.
		if (logger.isLoggable(WsLevel.FINEST)) {
              logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
        }		
		
		//check refresh flag and refresh if necessary
		if(K_Total_No_Of_Inactive_Patient_In_TXKpiBeanNeedsRefresh){
			refreshK_Total_No_Of_Inactive_Patient_In_TX();
			// The flag is cleared only after the refresh returns. A failed refresh throws before
			// this line, so the flag stays true and the next getter call retries the refresh.
			K_Total_No_Of_Inactive_Patient_In_TXKpiBeanNeedsRefresh = false;
		}
		
		BigDecimal value = null;
		XsDecimal ret = null;
	
		//get the kpirange
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_TXKpiBean.getKpiRangeBeans(); 		
		if(kpiRangeBeans != null){
			for(Iterator iterator=kpiRangeBeans.iterator();iterator.hasNext();){
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
				// Only the first range whose id exactly equals this full path is used. The id
				// string must match the one the SPI returns, including the dots and case.
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_TX/attention")){ //$NON-NLS-1$
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		// A null range list and a list without the "attention" id both end here. The handler
		// records the failure before StopFurtherExecutionException ends the current processing.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in TX", "Total_No._of_Inactive_Patient_in_TX");//$NON-NLS-1$//$NON-NLS-2$
			// The range execution information wraps the KPI information and names the range, here
			// "attention" for both its name and id.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");//$NON-NLS-1$//$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");//$NON-NLS-1$
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}		

		value = kpiRangeBean.getEndValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				// The FINER lines pass CLASSNAME, the runtime class, as the source, while entry
				// and exit lines pass LOGGER_NAME.
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean="+value); //$NON-NLS-1$
			}
			ret = new XsDecimal(value);
		} else {
			// A null end value does not throw in this method. The handler is told about it, and if
			// it returns, the method returns null rather than an XsDecimal.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in TX", "Total_No._of_Inactive_Patient_in_TX");//$NON-NLS-1$//$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI range value was null");//$NON-NLS-1$
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); //$NON-NLS-1$
		}		
		return ret;
	}

	//--------------------------------------------Method: refreshK_Total_No_Of_Inactive_Patient_In_UT----------------------------------------------//
	/* Description:
	 * The value and/or targets of the bean associated with this context KPI
	 * bean are not necessarily available at time of creation. Calling this method
	 * fetches the value/targets of the bean in question from the SPI.
	 * The get accessors call this method before returning a value if the bean
	 * has not been refreshed yet.
	 * 	  
	 * 
	 */
	public void refreshK_Total_No_Of_Inactive_Patient_In_UT() throws OMRuntimeException{
		//START_KPI_METHOD:K_Total_No_Of_Inactive_Patient_In_UT:com
		final String METHOD = "refreshK_Total_No_Of_Inactive_Patient_In_UT() ";
        
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
        }		

		try {
			// The field is replaced with whatever the SPI returns. On the first call the field
			// still holds its initial null, and a null result is caught by the check below.
			K_Total_No_Of_Inactive_Patient_In_UTKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Inactive_Patient_In_UTKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in UT", "Total_No._of_Inactive_Patient_in_UT");//$NON-NLS-1$//$NON-NLS-2$
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,execInfo, null,getCurrentEvent(), logger, LOGGER_NAME);
			// The SPI exception is reported through the handler, then wrapped so the caller's
			// refresh flag is never cleared.
			throw new StopFurtherExecutionException(e);
		}

		// Without this check a null bean would reach the getters and fail there with a
		// NullPointerException instead of a reported KPI failure.
		if ( K_Total_No_Of_Inactive_Patient_In_UTKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in UT", "Total_No._of_Inactive_Patient_in_UT");//$NON-NLS-1$//$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI Bean was null");//$NON-NLS-1$
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e,execInfo, null,getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		if (logger.isLoggable(WsLevel.FINER)) {
			// The refreshed id is logged as the full KPI path, which is the same prefix the range
			// ids are built on.
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"Refreshed KPI Bean="+"/HealthcarePayer/Total_No._of_Inactive_Patient_in_UT"); //$NON-NLS-1$
		}	

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit"); //$NON-NLS-1$
        }		
	}

	//--------------------------------------------Method: getK_Total_No_Of_Inactive_Patient_In_UT----------------------------------------------//
	/* Description:
	 * Retrieves the current value of this KPI from the Local SPI cache. Refreshes the local
	 * cache if required (i.e. if it has not yet been refreshed).
	 * 
	 * @return The current value of the K_Total_No_Of_Inactive_Patient_In_UT associated with the context  
	 */
	
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_UT() throws OMRuntimeException{
		//START_KPI_METHOD:K_Total_No_Of_Inactive_Patient_In_UTKpiValue:com
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_UT()";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
              logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
        }		
		
		//check refresh flag and refresh if necessary
		if(K_Total_No_Of_Inactive_Patient_In_UTKpiBeanNeedsRefresh){
			// This flag is shared by all three UT getters, so whichever runs first does the single
			// SPI refresh for this context, and the others reuse the cached bean.
			refreshK_Total_No_Of_Inactive_Patient_In_UT();
			K_Total_No_Of_Inactive_Patient_In_UTKpiBeanNeedsRefresh = false;
		}

		BigDecimal value = null;
		XsDecimal ret = null;
	
		// The bean is non-null here. The flag turns false only after a refresh that passed the
		// null check in refreshK_Total_No_Of_Inactive_Patient_In_UT.
		value = K_Total_No_Of_Inactive_Patient_In_UTKpiBean.getKpiValue();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean="+value); //$NON-NLS-1$
			}			
			ret = new XsDecimal(value);
		} else {
			// As with the range getters, a null KPI value is passed to the handler, and if the
			// handler returns, the method returns null.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in UT", "Total_No._of_Inactive_Patient_in_UT");//$NON-NLS-1$//$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI value was null");//$NON-NLS-1$
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); //$NON-NLS-1$
		}
		
		return ret;
	}

	//--------------------------------------------Method: getK_Total_No_Of_Inactive_Patient_In_UT_Target_40----------------------------------------------//
	/* Description:
	 * Retrieves the current value of this KPI's target from the Local SPI cache. Refreshes the local
	 * cache if necessary.
	 * 
	 * @return The current target value of the K_Total_No_Of_Inactive_Patient_In_UT associated with the context  
	 */
	
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_UT_Target_40() throws OMRuntimeException{
		//START_KPI_METHOD:K_Total_No_Of_Inactive_Patient_In_UT_Target_40:com
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_UT_Target_40()";

		if (logger.isLoggable(WsLevel.FINEST)) {
              logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
        }				
		
		//check refresh flag and refresh if necessary
		if(K_Total_No_Of_Inactive_Patient_In_UTKpiBeanNeedsRefresh){
			refreshK_Total_No_Of_Inactive_Patient_In_UT();
			K_Total_No_Of_Inactive_Patient_In_UTKpiBeanNeedsRefresh = false;
		}
		
		BigDecimal value = null;
		XsDecimal ret = null;

		// The target is read from the bean cached by the last refresh, so it reflects the SPI
		// state at that refresh, not at this call.
		value = K_Total_No_Of_Inactive_Patient_In_UTKpiBean.getTarget();

		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean="+value); //$NON-NLS-1$
			}
			ret = new XsDecimal(value);
	    } else {
			// A null target is handled the same way: handler first, then null is returned if the
			// handler returns.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in UT", "Total_No._of_Inactive_Patient_in_UT");//$NON-NLS-1$//$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI target value was null");//$NON-NLS-1$
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); //$NON-NLS-1$
		}
		
		return ret;
	}

	//--------------------------------------------Method: getK_Total_No_Of_Inactive_Patient_In_UT_KR_Acceptable_240_KS_StartValue_120----------------------------------------------//
	/* Description:
	 * Gets the start value of the kpi range "acceptable"
	 * for the Kpi bean:Total No. of Inactive Patient in UT associated with
	 * the context bean. If the Kpi bean has not yet been
	 * refreshed, a call is made to @see #refreshK_Total_No_Of_Inactive_Patient_In_UT to 
	 * initialize the object in the SPI local cache.
	 * The range value is then retrieved.	  
	 * 
	 * @return The current value of the "acceptable" range start value for K_Total_No_Of_Inactive_Patient_In_UT
	 */	
	
	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_UT_KR_Acceptable_240_KS_StartValue_120() throws OMRuntimeException{
		//START_KPI_METHOD:K_Total_No_Of_Inactive_Patient_In_UT_KR_Acceptable_240_KS_StartValue_120KpiValue:com
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_UT_KR_Acceptable_240_KS_StartValue_120()";
 
		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
        }		
		
		//check refresh flag and refresh if necessary
		if(K_Total_No_Of_Inactive_Patient_In_UTKpiBeanNeedsRefresh){
			refreshK_Total_No_Of_Inactive_Patient_In_UT();
			K_Total_No_Of_Inactive_Patient_In_UTKpiBeanNeedsRefresh = false;
		}
		
		BigDecimal value = null;
		XsDecimal ret = null;
	
		//get the kpirange
		KpiRangeBean kpiRangeBean = null;
		// Each range getter scans the list on its own. The start-value and end-value getters for
		// "acceptable" find the same range bean.
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_UTKpiBean.getKpiRangeBeans(); 		
		if(kpiRangeBeans != null){
			for(Iterator iterator=kpiRangeBeans.iterator();iterator.hasNext();){
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_UT/acceptable")){ //$NON-NLS-1$
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		// This has the same failure path as a missing "attention" range: report through the
		// handler, then stop further execution.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in UT", "Total_No._of_Inactive_Patient_in_UT");//$NON-NLS-1$//$NON-NLS-2$
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");//$NON-NLS-1$//$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");//$NON-NLS-1$
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}		

		// The start and end values are read from the same range bean. Either one can be null
		// independently of the other.
		value = kpiRangeBean.getStartValue();

		if (value != null) {
	          if (logger.isLoggable(WsLevel.FINER)) {
	              logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean="+value); //$NON-NLS-1$
	          }
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in UT", "Total_No._of_Inactive_Patient_in_UT");//$NON-NLS-1$//$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI range value was null");//$NON-NLS-1$
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); //$NON-NLS-1$
		}		
		return ret;
	}

	//--------------------------------------------Method: getK_Total_No_Of_Inactive_Patient_In_UT_KR_Acceptable_240_ES_EndValue_120----------------------------------------------//
	/* Description:
	 * Gets the end value of the kpi range "acceptable"
	 * for the Kpi bean:Total No. of Inactive Patient in UT associated with
	 * the context bean. If the Kpi bean has not yet been
	 * refreshed, a call is made to @see #refreshK_Total_No_Of_Inactive_Patient_In_UT to 
	 * initialize the object in the SPI local cache.
	 * The range value is then retrieved.	  
	 * 
	 * @return The current value of the "acceptable" range end value for K_Total_No_Of_Inactive_Patient_In_UT
	 */	

	public XsDecimal getK_Total_No_Of_Inactive_Patient_In_UT_KR_Acceptable_240_ES_EndValue_120() throws OMRuntimeException{
		//START_KPI_METHOD:K_Total_No_Of_Inactive_Patient_In_UT_KR_Acceptable_240_ES_EndValue_120KpiValue:com
		final String METHOD = "getK_Total_No_Of_Inactive_Patient_In_UT_KR_Acceptable_240_ES_EndValue_120()";
 
		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry"); //$NON-NLS-1$
        }		
		
		//check refresh flag and refresh if necessary
		if(K_Total_No_Of_Inactive_Patient_In_UTKpiBeanNeedsRefresh){
			refreshK_Total_No_Of_Inactive_Patient_In_UT();
			K_Total_No_Of_Inactive_Patient_In_UTKpiBeanNeedsRefresh = false;
		}
		
		BigDecimal value = null;
		XsDecimal ret = null;
	
		//get the kpirange
		KpiRangeBean kpiRangeBean = null;
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Inactive_Patient_In_UTKpiBean.getKpiRangeBeans(); 		
		if(kpiRangeBeans != null){
			for(Iterator iterator=kpiRangeBeans.iterator();iterator.hasNext();){
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
				if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Inactive_Patient_in_UT/acceptable")){ //$NON-NLS-1$
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		// Missing "acceptable" range: reported, then execution stops, exactly as in the
		// start-value getter.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in UT", "Total_No._of_Inactive_Patient_in_UT");//$NON-NLS-1$//$NON-NLS-2$
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");//$NON-NLS-1$//$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");//$NON-NLS-1$
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}		

		// An end value of null goes to the null-value handler below and is not treated as a
		// missing range.
		value = kpiRangeBean.getEndValue();

		if (value != null) {
	          if (logger.isLoggable(WsLevel.FINER)) {
	              logger.logp(WsLevel.FINER, CLASSNAME, METHOD,"KPI Value received from KPI Bean="+value); //$NON-NLS-1$
	          }
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Inactive Patients in UT", "Total_No._of_Inactive_Patient_in_UT");//$NON-NLS-1$//$NON-NLS-2$
			KpiAccessException e = new KpiAccessException("KPI range value was null");//$NON-NLS-1$
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret); //$NON-NLS-1$
		}		
		return ret;
	}

}
