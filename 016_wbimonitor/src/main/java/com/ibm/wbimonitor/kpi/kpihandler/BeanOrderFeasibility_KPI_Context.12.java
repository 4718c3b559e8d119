package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanOrderFeasibility_KPI_Context;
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
 * Accessors for the digital TV and VOIP resource availability KPI values and
 * the boundaries of their warning and normal ranges, plus the refresh logic
 * for the VOIP KPI bean.
 */
public class BeanOrderFeasibility_KPI_Context extends BaseBeanOrderFeasibility_KPI_Context implements OrderFeasibility_KPI_Context {

	/**
	 * Used as the source class only in the FINER value messages; entry and exit traces use
	 * LOGGER_NAME instead.
	 */
	private final String CLASSNAME = this.getClass().getName();
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_KPI_Context:";
	/**
	 * The second argument names the resource bundle that the logger uses to resolve message keys.
	 * Because it is static, all instances share one logger.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");


	/**
	 * Must be set before any VOIP refresh, since the refresh dereferences it without a null check.
	 */
	protected KpiAccess kpiAccess = null;
	
		
	//	KPI Beans
	// -------------
	private KpiBean K_Percentage_Of_DigitalTV_Resource_AvailabilityKpiBean = null;
	// Has anything changed on the bean?
	private Boolean K_Percentage_Of_DigitalTV_Resource_AvailabilityKpiBeanNeedsRefresh = true;
	/**
	 * Stays null until the first refresh assigns the bean returned by KpiAccess. Getters read it
	 * only after the refresh step.
	 */
	private KpiBean K_Percentage_Of_VOIP_Resource_AvailabilityKpiBean = null;
	// Has anything changed on the bean?
	private Boolean K_Percentage_Of_VOIP_Resource_AvailabilityKpiBeanNeedsRefresh = true;
	// Percentage of DigitalTV Resource Availability



	/**
	 * Accessor for the Start Value field of the /OrderFeasibilityProcessMM/Percentage_of_DigitalTV_Resource_Availability/Warning key range in the Percentage of DigitalTV Resource Availability KPI
	 * 
	 * @return Start Value field of /OrderFeasibilityProcessMM/Percentage_of_DigitalTV_Resource_Availability/Warning key range
	 **/
	public XsDecimal getK_Percentage_Of_DigitalTV_Resource_Availability_KR_Warning_82_KS_StartValue_41() throws OMRuntimeException {

		final String METHOD = "getK_Percentage_Of_DigitalTV_Resource_Availability_KR_Warning_82_KS_StartValue_41()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		XsDecimal ret = null;
		BigDecimal value = null;

		// Refresh the KPI bean if it is flagged as needing a refresh.
		if (K_Percentage_Of_DigitalTV_Resource_AvailabilityKpiBeanNeedsRefresh) {
			refreshK_Percentage_Of_DigitalTV_Resource_Availability();
			// The flag is cleared only after the refresh returns. If the refresh throws, the flag
			// stays true and the next call retries. After a successful refresh, this instance
			// never refreshes again, so later calls read the cached bean.
			K_Percentage_Of_DigitalTV_Resource_AvailabilityKpiBeanNeedsRefresh = false;
		}
		
		// Find the KPI Range bean that has the key range path id this call is requesting.
        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans;
        // This relies on the refresh above having left a non-null bean in the field.
        kpiRangeBeans = K_Percentage_Of_DigitalTV_Resource_AvailabilityKpiBean.getKpiRangeBeans();		

		// A null range list is handled like a list with no matching id: the lookup below reports a
		// missing range.
		if(kpiRangeBeans != null)
		{
		   // Iterate collection returned 
		   Iterator iterator = kpiRangeBeans.iterator();
		   
		   while (iterator.hasNext()) { 
		   
			  KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
			  // Ids are matched exactly and case-sensitively against the full key range path. If
			  // several ranges share the id, the first in list order is used.
			  if (currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Percentage_of_DigitalTV_Resource_Availability/Warning")){         
				   kpiRangeBean = currentKpiRangeBean;
				   break;
			 }
        }	
        }

		// A missing range is fatal for this call. The handler is notified first, and then
		// StopFurtherExecutionException is always thrown, so no null is returned on this path.
		if (kpiRangeBean == null) {
			// No range with the requested id was found.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Digital TV Resource Availability","Percentage_of_DigitalTV_Resource_Availability");
			// The range is reported by both its display name and its id. Here they happen to be
			// identical; for Normal Range they differ.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
			 		"Warning", "Warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} else { 
			// Only the start boundary is read here. The End Value accessor differs only in calling
			// getEndValue.
			value = kpiRangeBean.getStartValue();
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
				
				ret = new XsDecimal(value);
			}
		 
			else {
				// If we could not get the value from the KpiBean.
				KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Digital TV Resource Availability", "Percentage_of_DigitalTV_Resource_Availability");
				
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				// Unlike the missing-range case, nothing is thrown here. If the handler returns,
				// the method returns null, so callers must accept a null boundary.
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		// Non-null only when the range existed and its value was set.
		return ret;
	}

	/**
	 * Accessor for the End Value field of the /OrderFeasibilityProcessMM/Percentage_of_DigitalTV_Resource_Availability/Warning key range in the Percentage of DigitalTV Resource Availability KPI
	 * 
	 * @return End Value field of /OrderFeasibilityProcessMM/Percentage_of_DigitalTV_Resource_Availability/Warning key range
	 **/
	public XsDecimal getK_Percentage_Of_DigitalTV_Resource_Availability_KR_Warning_82_ES_EndValue_41() throws OMRuntimeException {

		final String METHOD = "getK_Percentage_Of_DigitalTV_Resource_Availability_KR_Warning_82_ES_EndValue_41()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		XsDecimal ret = null;
		BigDecimal value = null;

		// Refresh the KPI bean if it is flagged as needing a refresh.
		if (K_Percentage_Of_DigitalTV_Resource_AvailabilityKpiBeanNeedsRefresh) {
			refreshK_Percentage_Of_DigitalTV_Resource_Availability();
			// Same refresh-once rule as the Warning start accessor: a failed refresh leaves the
			// flag set for a retry.
			K_Percentage_Of_DigitalTV_Resource_AvailabilityKpiBeanNeedsRefresh = false;
		}
		
		// Find the KPI Range bean that has the key range path id this call is requesting.
        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans;
        kpiRangeBeans = K_Percentage_Of_DigitalTV_Resource_AvailabilityKpiBean.getKpiRangeBeans();		

		if(kpiRangeBeans != null)
		{
		   // Iterate collection returned 
		   Iterator iterator = kpiRangeBeans.iterator();
		   
		   while (iterator.hasNext()) { 
		   
			  KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
			  if (currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Percentage_of_DigitalTV_Resource_Availability/Warning")){         
				   kpiRangeBean = currentKpiRangeBean;
				   break;
			 }
        }	
        }

		if (kpiRangeBean == null) {
			// No range with the requested id was found.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Digital TV Resource Availability","Percentage_of_DigitalTV_Resource_Availability");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
			 		"Warning", "Warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			// Always ends in StopFurtherExecutionException after the handler runs.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} else { 
			value = kpiRangeBean.getEndValue();
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
				
				ret = new XsDecimal(value);
			}
		 
			else {
				// If we could not get the value from the KpiBean.
				KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Digital TV Resource Availability", "Percentage_of_DigitalTV_Resource_Availability");
				
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				// Null end value: the handler is told, and null is returned if it does not throw.
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}

	/**
	 * Accessor for the Start Value field of the /OrderFeasibilityProcessMM/Percentage_of_DigitalTV_Resource_Availability/Normal_Range key range in the Percentage of DigitalTV Resource Availability KPI
	 * 
	 * @return Start Value field of /OrderFeasibilityProcessMM/Percentage_of_DigitalTV_Resource_Availability/Normal_Range key range
	 **/
	public XsDecimal getK_Percentage_Of_DigitalTV_Resource_Availability_KR_Normal_Range_84_KS_StartValue_42() throws OMRuntimeException {

		final String METHOD = "getK_Percentage_Of_DigitalTV_Resource_Availability_KR_Normal_Range_84_KS_StartValue_42()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		XsDecimal ret = null;
		BigDecimal value = null;

		// Refresh the KPI bean if it is flagged as needing a refresh.
		if (K_Percentage_Of_DigitalTV_Resource_AvailabilityKpiBeanNeedsRefresh) {
			refreshK_Percentage_Of_DigitalTV_Resource_Availability();
			// This shares the DigitalTV refresh flag, so whichever accessor runs first performs
			// the single refresh for all four range accessors.
			K_Percentage_Of_DigitalTV_Resource_AvailabilityKpiBeanNeedsRefresh = false;
		}
		
		// Find the KPI Range bean that has the key range path id this call is requesting.
        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans;
        kpiRangeBeans = K_Percentage_Of_DigitalTV_Resource_AvailabilityKpiBean.getKpiRangeBeans();		

		if(kpiRangeBeans != null)
		{
		   // Iterate collection returned 
		   Iterator iterator = kpiRangeBeans.iterator();
		   
		   while (iterator.hasNext()) { 
		   
			  KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
			  // Looks up the Normal_Range path; the Warning range is never consulted here.
			  if (currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Percentage_of_DigitalTV_Resource_Availability/Normal_Range")){         
				   kpiRangeBean = currentKpiRangeBean;
				   break;
			 }
        }	
        }

		if (kpiRangeBean == null) {
			// No range with the requested id was found.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Digital TV Resource Availability","Percentage_of_DigitalTV_Resource_Availability");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
			 		"Normal Range", "Normal_Range");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} else { 
			value = kpiRangeBean.getStartValue();
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
				
				ret = new XsDecimal(value);
			}
		 
			else {
				// If we could not get the value from the KpiBean.
				KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Digital TV Resource Availability", "Percentage_of_DigitalTV_Resource_Availability");
				
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				// A null start of the normal range yields a null return unless the handler throws.
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}

	/**
	 * Accessor for the End Value field of the /OrderFeasibilityProcessMM/Percentage_of_DigitalTV_Resource_Availability/Normal_Range key range in the Percentage of DigitalTV Resource Availability KPI
	 * 
	 * @return End Value field of /OrderFeasibilityProcessMM/Percentage_of_DigitalTV_Resource_Availability/Normal_Range key range
	 **/
	public XsDecimal getK_Percentage_Of_DigitalTV_Resource_Availability_KR_Normal_Range_84_ES_EndValue_42() throws OMRuntimeException {

		final String METHOD = "getK_Percentage_Of_DigitalTV_Resource_Availability_KR_Normal_Range_84_ES_EndValue_42()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		XsDecimal ret = null;
		BigDecimal value = null;

		// Refresh the KPI bean if it is flagged as needing a refresh.
		if (K_Percentage_Of_DigitalTV_Resource_AvailabilityKpiBeanNeedsRefresh) {
			refreshK_Percentage_Of_DigitalTV_Resource_Availability();
			K_Percentage_Of_DigitalTV_Resource_AvailabilityKpiBeanNeedsRefresh = false;
		}
		
		// Find the KPI Range bean that has the key range path id this call is requesting.
        KpiRangeBean kpiRangeBean = null;
        List<KpiRangeBean> kpiRangeBeans;
        kpiRangeBeans = K_Percentage_Of_DigitalTV_Resource_AvailabilityKpiBean.getKpiRangeBeans();		

		if(kpiRangeBeans != null)
		{
		   // Iterate collection returned 
		   Iterator iterator = kpiRangeBeans.iterator();
		   
		   while (iterator.hasNext()) { 
		   
			  KpiRangeBean currentKpiRangeBean = (KpiRangeBean)iterator.next();
			  // Same exact, first-match lookup as the Normal Range start accessor.
			  if (currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Percentage_of_DigitalTV_Resource_Availability/Normal_Range")){         
				   kpiRangeBean = currentKpiRangeBean;
				   break;
			 }
        }	
        }

		if (kpiRangeBean == null) {
			// No range with the requested id was found.
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(),"Digital TV Resource Availability","Percentage_of_DigitalTV_Resource_Availability");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo,
			 		"Normal Range", "Normal_Range");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		} else { 
			value = kpiRangeBean.getEndValue();
			if (value != null) {
				if (logger.isLoggable(WsLevel.FINER))
					logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
				
				ret = new XsDecimal(value);
			}
		 
			else {
				// If we could not get the value from the KpiBean.
				KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Digital TV Resource Availability", "Percentage_of_DigitalTV_Resource_Availability");
				
				KpiAccessException e = new KpiAccessException("KPI range value was null");
				// A null end of the normal range yields a null return unless the handler throws.
				MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			}
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}


	// Percentage of VOIP Resource Availability

		// Refresh the KPI bean in KPI Access with the latest values
		public void refreshK_Percentage_Of_VOIP_Resource_Availability() throws OMRuntimeException {
		
		final String METHOD = "refreshK_Percentage_Of_VOIP_Resource_Availability() ";
		if (logger.isLoggable(WsLevel.FINEST))
		  logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		
		try {
           	// The field is overwritten with the returned object, so the null check below inspects
           	// the new bean, not the old one.
           	K_Percentage_Of_VOIP_Resource_AvailabilityKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Percentage_Of_VOIP_Resource_AvailabilityKpiBean);
           
        } 
		catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP Resource Availability", "Percentage_of_VOIP_Resource_Availability");
             	// The KpiAccess SPI exception is passed to the handler as is and then wrapped,
             	// which stops further execution of this event.
             	MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
             	throw new StopFurtherExecutionException(e);
 		}		
		
		// If the returned KpiBean is null 
		if (K_Percentage_Of_VOIP_Resource_AvailabilityKpiBean == null){ 
	 		KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP Resource Availability", "Percentage_of_VOIP_Resource_Availability");
            
			// KpiBean was null.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		else if (logger.isLoggable(WsLevel.FINER))
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/OrderFeasibilityProcessMM/Percentage_of_VOIP_Resource_Availability");
		
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

	}

	/**
	 * Returns the current VOIP KPI value. A bean with no value yields null after the handler is
	 * told, unless the handler throws. A failed refresh stops execution instead.
	 */
	public XsDecimal getK_Percentage_Of_VOIP_Resource_Availability() throws OMRuntimeException {
		
		final String METHOD = "getK_Percentage_Of_VOIP_Resource_Availability()";
		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

		XsDecimal ret = null;
		BigDecimal value = null;

		// Refresh the KPI bean if it is flagged as needing a refresh.
		if (K_Percentage_Of_VOIP_Resource_AvailabilityKpiBeanNeedsRefresh) {
			refreshK_Percentage_Of_VOIP_Resource_Availability();
			// The flag is cleared only after a successful refresh, so a failed refresh is retried
			// on the next call.
			K_Percentage_Of_VOIP_Resource_AvailabilityKpiBeanNeedsRefresh = false;
		}
		
		// No range is involved, so read the KpiValue property of the bean directly.
		value = K_Percentage_Of_VOIP_Resource_AvailabilityKpiBean.getKpiValue(); 
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER))
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			
			ret = new XsDecimal(value);
			}
		else {
			// If we could not get the value from the KpiBean.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "VOIP Resource Availability", "Percentage_of_VOIP_Resource_Availability");
			
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// Unlike a failed refresh, a null value does not throw here, so this getter may return
			// null.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}

		if (logger.isLoggable(WsLevel.FINEST))
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

		return ret;
	}

}
