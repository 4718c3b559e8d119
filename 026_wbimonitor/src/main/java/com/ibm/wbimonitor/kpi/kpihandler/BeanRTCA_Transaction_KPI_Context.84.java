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
 * Holds one cached KpiBean per KPI (Total_Claims_In_OR and Total_Claims_In_UT). Each bean is
 * refreshed on the first read of any of its values, and later reads reuse it. A missing bean or
 * range stops execution. A null value is reported, and null is returned if the handler returns.
 */
public class BeanRTCA_Transaction_KPI_Context extends
						 BaseBeanRTCA_Transaction_KPI_Context implements
						 RTCA_Transaction_KPI_Context
{
    
    /////////////// Basic Information
	/////////////// ///////////////////////////////////////////////////////////
	private final String CLASSNAME = this.getClass().getName();

	/**
	 * The trailing colon makes this differ from CLASSNAME. FINEST entry and exit records use this
	 * name, while FINER value records use CLASSNAME, so a log filter on one name will not match
	 * both.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context:";
	/**
	 * Static, so every instance shares one logger. Message keys resolve against the
	 * runtimeMessages bundle.
	 */
	private static Logger logger = Logger.getLogger(
			"com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanRTCA_Transaction_KPI_Context", 
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	
	//KpiAccess Interface object used to refresh the KPI beans
	
    protected KpiAccess kpiAccess = null;    
	
	
					
//		K_Total_Claims_In_OR
	private KpiBean K_Total_Claims_In_ORKpiBean = null;
	/**
	 * Starts true so the first read of any Total_Claims_In_OR value or range triggers a refresh.
	 * Each KPI has its own flag, so reading one KPI never refreshes the other.
	 */
	private Boolean K_Total_Claims_In_ORKpiBeanNeedsRefresh = true;
//		K_Total_Claims_In_UT
	private KpiBean K_Total_Claims_In_UTKpiBean = null;
	/**
	 * Same lazy-refresh rule as the Total_Claims_In_OR flag, applied to Total_Claims_In_UT.
	 */
	private Boolean K_Total_Claims_In_UTKpiBeanNeedsRefresh = true;

/////////////////////////////////////////////////////////////////////
//Content for K_Total_Claims_In_OR
/////////////////////////////////////////////////////////////////////

	/** 
	 * This method retrieves the start value of the High range that belongs to KPI /ProcessClaim/Total_Claims_In_OR. 
	 * 
	 * @return		the XML data type XSDecimal.
	 * @throws OMRuntimeException
	 *             
	 */

	public 
		XsDecimal getK_Total_Claims_In_OR_KR_High_544_KS_StartValue_272()
			throws OMRuntimeException
	{
		// Returns the start value of the range whose id is exactly
		// "/ProcessClaim/Total_Claims_In_OR/high".
		final String METHOD = "getK_Total_Claims_In_OR_KR_High_544_KS_StartValue_272()";
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		// The flag is cleared only after the refresh returns normally. If the refresh throws, the
		// flag stays true and the next read retries.
		if(K_Total_Claims_In_ORKpiBeanNeedsRefresh){
			refreshK_Total_Claims_In_OR();
			// Set refresh flag to false so next call to get a KPi value (or KPi range value)  
			// for the same KPI will not refresh the KPi bean again.
			K_Total_Claims_In_ORKpiBeanNeedsRefresh = false;
		}				

		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_ORKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// find KpiRangeBean specified by kpiRangeId.
		if(kpiRangeBeans != null){
			// The first range with a matching id wins. A null list and a list without the id both
			// lead to the failure branch below.
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
				if(currentKpiRangeBean.getKpiRangeId()
						  .equals("/ProcessClaim/Total_Claims_In_OR/high")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}


		// A missing range is fatal. It is reported with range-level information, then
		// StopFurtherExecutionException is thrown whatever the handler does.
		if(kpiRangeBean == null){
			KPIExecutionInformation execInfo 
				= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Total_Claims_In_OR", "Total_Claims_In_OR");
			KPIRangeExecutionInformation rangeExecInfo 
				= new KPIRangeExecutionInformation(execInfo, "high", "high");
			KpiAccessException kpiException
				= new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(), kpiException, rangeExecInfo, null, 
					getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kpiException);
		}

		XsDecimal ret = null;
		
		BigDecimal value = null;

	
		value = kpiRangeBean.getStartValue();
	

		// A null start value is not fatal here. It is reported with KPI-level information only,
		// and if the handler returns, this method returns null, so callers must accept null.
		if( value != null){
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" +  value);
			ret = new XsDecimal(value);
		} else {
			// KPI range value null.
			KPIExecutionInformation execInfo 
				= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
				"Total_Claims_In_OR", "Total_Claims_In_OR");
			KpiAccessException kpiException
				= new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), kpiException, execInfo, null, 
					getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}
	
	/** 
	 * This method retrieves the end value of the High range that belongs to KPI /ProcessClaim/Total_Claims_In_OR. 
	 * 
	 * @return		the XML data type XSDecimal.
	 * @throws OMRuntimeException
	 *             
	 */

	public 
		XsDecimal getK_Total_Claims_In_OR_KR_High_544_ES_EndValue_272()
			throws OMRuntimeException
	{
		// Counterpart of the start-value getter for the same "high" range. The lookup and failure
		// handling are identical, but it reads getEndValue().
		final String METHOD = "getK_Total_Claims_In_OR_KR_High_544_ES_EndValue_272()";
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		if(K_Total_Claims_In_ORKpiBeanNeedsRefresh){
			refreshK_Total_Claims_In_OR();
			// Set refresh flag to false so next call to get a KPi value (or KPi range value)  
			// for the same KPI will not refresh the KPi bean again.
			K_Total_Claims_In_ORKpiBeanNeedsRefresh = false;
		}				

		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_ORKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// find KpiRangeBean specified by kpiRangeId.
		if(kpiRangeBeans != null){
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
				if(currentKpiRangeBean.getKpiRangeId()
						  .equals("/ProcessClaim/Total_Claims_In_OR/high")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}


		// A missing range is fatal, exactly as in the start-value getter.
		if(kpiRangeBean == null){
			KPIExecutionInformation execInfo 
				= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Total_Claims_In_OR", "Total_Claims_In_OR");
			KPIRangeExecutionInformation rangeExecInfo 
				= new KPIRangeExecutionInformation(execInfo, "high", "high");
			KpiAccessException kpiException
				= new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(), kpiException, rangeExecInfo, null, 
					getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kpiException);
		}

		XsDecimal ret = null;
		
		BigDecimal value = null;

	
		value = kpiRangeBean.getEndValue();
	

		// A null end value is reported, and null is returned if the handler returns.
		if( value != null){
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" +  value);
			ret = new XsDecimal(value);
		} else {
			// KPI range value null.
			KPIExecutionInformation execInfo 
				= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
				"Total_Claims_In_OR", "Total_Claims_In_OR");
			KpiAccessException kpiException
				= new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), kpiException, execInfo, null, 
					getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}
/////////////////////////////////////////////////////////////////////
				
/////////////////////////////////////////////////////////////////////
//Content for K_Total_Claims_In_UT
/////////////////////////////////////////////////////////////////////

	/** 
	 * This refreshes the KpiBean for the KPI /ProcessClaim/Total_Claims_In_UT.
	 *     
	 * @throws OMRuntimeException
	 *             
	 */
	public void refreshK_Total_Claims_In_UT () throws OMRuntimeException {	
		// Replaces the cached bean with the one returned by kpiAccess. kpiAccess starts as null,
		// so it must be assigned before any Total_Claims_In_UT getter runs.
		String METHOD = "refreshK_Total_Claims_In_UT() ";
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		try{
			// Passes the current bean, which is null before the first refresh, and keeps whatever
			// comes back in place of it.
			K_Total_Claims_In_UTKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Claims_In_UTKpiBean);
		}catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			
			KPIExecutionInformation execInfo 
				= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
				"Total_Claims_In_UT", "Total_Claims_In_UT");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
				getConfig(), e, execInfo, null, 
					getCurrentEvent(), logger, LOGGER_NAME);
			// The access failure is reported, then wrapped so execution stops. The field keeps its
			// previous bean because the assignment never completed.
			throw new StopFurtherExecutionException(e);
		}
		
		// A null result is fatal too. Because of this, every getter that has just refreshed can
		// dereference the bean without its own null check.
		if(K_Total_Claims_In_UTKpiBean == null) {
			KPIExecutionInformation execInfo 
				= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
				"Total_Claims_In_UT", "Total_Claims_In_UT");
			KpiAccessException kpiException
				= new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
				getConfig(), kpiException, execInfo, null, 
					getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kpiException);
		}

		if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"Refreshed KPI Bean=/ProcessClaim/Total_Claims_In_UT");
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
	}

	
	/** 
	 * This method retrieves the value of K_Total_Claims_In_UT. 
	 * 
	 * @return		the XML data type XSDecimal.
	 * @throws OMRuntimeException
	 *             
	 */

	public 
		XsDecimal getK_Total_Claims_In_UT()
			throws OMRuntimeException
	{
		// Returns the current value of Total_Claims_In_UT, refreshing the bean on first use.
		final String METHOD = "getK_Total_Claims_In_UT()";
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		if(K_Total_Claims_In_UTKpiBeanNeedsRefresh){
			refreshK_Total_Claims_In_UT();
			// Set refresh flag to false so next call to get a KPi value (or KPi range value)  
			// for the same KPI will not refresh the KPi bean again.
			K_Total_Claims_In_UTKpiBeanNeedsRefresh = false;
		}				

		XsDecimal ret = null;
		
		BigDecimal value = null;

	
		// The bean is non-null here, since the refresh throws rather than leave it null.
		value = K_Total_Claims_In_UTKpiBean.getKpiValue();

		// A null KPI value is reported through the value-null handler, and null is returned if the
		// handler returns.
		if( value != null){
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" +  value);
			ret = new XsDecimal(value);
		} else {
			// KPI value null.
			KPIExecutionInformation execInfo 
				= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
				"Total_Claims_In_UT", "Total_Claims_In_UT");
			KpiAccessException kpiException
				= new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(
					getConfig(), kpiException, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}
	/** 
	 * This method retrieves the value of Target for KPI /ProcessClaim/Total_Claims_In_UT. 
	 * 
	 * @return		the XML data type XSDecimal.
	 * @throws OMRuntimeException
	 *             
	 */

	public 
		XsDecimal getK_Total_Claims_In_UT_Target_123()
			throws OMRuntimeException
	{
		// Returns the target of Total_Claims_In_UT, sharing the refresh flag with the other
		// Total_Claims_In_UT getters.
		final String METHOD = "getK_Total_Claims_In_UT_Target_123()";
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		if(K_Total_Claims_In_UTKpiBeanNeedsRefresh){
			refreshK_Total_Claims_In_UT();
			// Set refresh flag to false so next call to get a KPi value (or KPi range value)  
			// for the same KPI will not refresh the KPi bean again.
			K_Total_Claims_In_UTKpiBeanNeedsRefresh = false;
		}				

		XsDecimal ret = null;
		
		BigDecimal value = null;

	
		value = K_Total_Claims_In_UTKpiBean.getTarget();

		// A null target is reported through the target-specific handler, and null is returned if
		// the handler returns.
		if( value != null){
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" +  value);
			ret = new XsDecimal(value);
		} else {
			// KPI target value null.
			KPIExecutionInformation execInfo 
				= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
				"Total_Claims_In_UT", "Total_Claims_In_UT");
			KpiAccessException kpiException
				= new KpiAccessException("KPI target value was null");
			MCExceptionHandler.handleKpiTargetValueNullThrowable(
					getConfig(), kpiException, execInfo, null, 
					getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}
	
	/** 
	 * This method retrieves the start value of the Low range that belongs to KPI /ProcessClaim/Total_Claims_In_UT. 
	 * 
	 * @return		the XML data type XSDecimal.
	 * @throws OMRuntimeException
	 *             
	 */

	public 
		XsDecimal getK_Total_Claims_In_UT_KR_Low_546_KS_StartValue_273()
			throws OMRuntimeException
	{
		// Returns the start value of the range whose id is exactly
		// "/ProcessClaim/Total_Claims_In_UT/low".
		final String METHOD = "getK_Total_Claims_In_UT_KR_Low_546_KS_StartValue_273()";
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		if(K_Total_Claims_In_UTKpiBeanNeedsRefresh){
			refreshK_Total_Claims_In_UT();
			// Set refresh flag to false so next call to get a KPi value (or KPi range value)  
			// for the same KPI will not refresh the KPi bean again.
			K_Total_Claims_In_UTKpiBeanNeedsRefresh = false;
		}				

		// The bean is non-null here, because refreshK_Total_Claims_In_UT throws instead of leaving
		// it null.
		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_UTKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// find KpiRangeBean specified by kpiRangeId.
		if(kpiRangeBeans != null){
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
				if(currentKpiRangeBean.getKpiRangeId()
						  .equals("/ProcessClaim/Total_Claims_In_UT/low")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}


		// A missing "low" range is fatal. It is reported with range-level information, then
		// execution stops.
		if(kpiRangeBean == null){
			KPIExecutionInformation execInfo 
				= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Total_Claims_In_UT", "Total_Claims_In_UT");
			KPIRangeExecutionInformation rangeExecInfo 
				= new KPIRangeExecutionInformation(execInfo, "low", "low");
			KpiAccessException kpiException
				= new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(), kpiException, rangeExecInfo, null, 
					getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kpiException);
		}

		XsDecimal ret = null;
		
		BigDecimal value = null;

	
		value = kpiRangeBean.getStartValue();
	

		// A null start value is reported, and null is returned if the handler returns.
		if( value != null){
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" +  value);
			ret = new XsDecimal(value);
		} else {
			// KPI range value null.
			KPIExecutionInformation execInfo 
				= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
				"Total_Claims_In_UT", "Total_Claims_In_UT");
			KpiAccessException kpiException
				= new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), kpiException, execInfo, null, 
					getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}
	
	/** 
	 * This method retrieves the end value of the Low range that belongs to KPI /ProcessClaim/Total_Claims_In_UT. 
	 * 
	 * @return		the XML data type XSDecimal.
	 * @throws OMRuntimeException
	 *             
	 */

	public 
		XsDecimal getK_Total_Claims_In_UT_KR_Low_546_ES_EndValue_273()
			throws OMRuntimeException
	{
		// Counterpart of the start-value getter for the same "low" range. The lookup and failure
		// handling are identical, but it reads getEndValue().
		final String METHOD = "getK_Total_Claims_In_UT_KR_Low_546_ES_EndValue_273()";
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		if(K_Total_Claims_In_UTKpiBeanNeedsRefresh){
			refreshK_Total_Claims_In_UT();
			// Set refresh flag to false so next call to get a KPi value (or KPi range value)  
			// for the same KPI will not refresh the KPi bean again.
			K_Total_Claims_In_UTKpiBeanNeedsRefresh = false;
		}				

		List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_In_UTKpiBean.getKpiRangeBeans();
		KpiRangeBean kpiRangeBean = null;
		// find KpiRangeBean specified by kpiRangeId.
		if(kpiRangeBeans != null){
			for(KpiRangeBean currentKpiRangeBean : kpiRangeBeans){
				if(currentKpiRangeBean.getKpiRangeId()
						  .equals("/ProcessClaim/Total_Claims_In_UT/low")){
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}


		// A missing range is fatal, exactly as in the start-value getter.
		if(kpiRangeBean == null){
			KPIExecutionInformation execInfo 
				= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
				"Total_Claims_In_UT", "Total_Claims_In_UT");
			KPIRangeExecutionInformation rangeExecInfo 
				= new KPIRangeExecutionInformation(execInfo, "low", "low");
			KpiAccessException kpiException
				= new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				getConfig(), kpiException, rangeExecInfo, null, 
					getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(kpiException);
		}

		XsDecimal ret = null;
		
		BigDecimal value = null;

	
		value = kpiRangeBean.getEndValue();
	

		// A null end value is reported, and null is returned if the handler returns.
		if( value != null){
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
						"KPI Value received from KPI Bean=" +  value);
			ret = new XsDecimal(value);
		} else {
			// KPI range value null.
			KPIExecutionInformation execInfo 
				= new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
				"Total_Claims_In_UT", "Total_Claims_In_UT");
			KpiAccessException kpiException
				= new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					getConfig(), kpiException, execInfo, null, 
					getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}
/////////////////////////////////////////////////////////////////////
				
}
