/*
 * Supplies decimal KPI values and KPI range boundaries to model logic, each read from a KpiBean
 * that is loaded lazily through a KpiAccess service. Every getter first checks a per-KPI refresh
 * flag. When the flag is set, the getter calls the matching refresh method, which stores the bean
 * returned by refreshKpiValueTargetRanges, and then clears the flag so later calls reuse that
 * bean. Range getters scan the bean's range list for a fixed range id and return that range's
 * start or end value, while plain getters return the KPI value itself. A missing bean or range is
 * reported through MCExceptionHandler and ends execution with StopFurtherExecutionException; a
 * null value is reported and yields null.
 */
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
 * Holds one cached KpiBean and one refresh flag per KPI. The getters share this state, so the bean
 * a getter reads is whatever the last refresh for that KPI stored.
 */
public class BeanOrderFeasibility_KPI_Context extends BaseBeanOrderFeasibility_KPI_Context implements OrderFeasibility_KPI_Context
{
    /**
     * Runtime class name, used as the source class for the FINER value messages; the entry and
     * exit traces use LOGGER_NAME instead.
     */
    private final String CLASSNAME = this.getClass().getName();
    /**
     * Source-class label passed to the FINEST entry and exit traces and handed to every
     * MCExceptionHandler call.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_KPI_Context:";
    /**
     * Shared by all instances; the second argument names the resource bundle used to localize
     * logged messages.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.OrderFeasibilityProcessMM.20090622201150.kpi.kpihandler.BeanOrderFeasibility_KPI_Context","com.ibm.wbimonitor.server.common.runtimeMessages");
    /**
     * Every refresh method calls through this field, so it must be non-null before the first
     * getter triggers a refresh.
     */
    protected KpiAccess kpiAccess = null;
    //Need to replace the bean if this value goes to true, and then refresh it. Set to true the first time so we load the initial model.
    private KpiBean K_Percentage_Of_Wireless_Resource_AvailabilityKpiBean = null;
    /**
     * Boxed Boolean that starts at true, so the first getter for this KPI loads its bean. It is
     * auto-unboxed in the if tests, so it must never be set to null.
     */
    private Boolean K_Percentage_Of_Wireless_Resource_AvailabilityKpiBeanNeedsRefresh = true;
    private KpiBean K_Wireless_Available_Resource_OrdersKpiBean = null;
    /**
     * Lazy-load flag for the Wireless_Available_Resource_Orders bean, cleared by its getter after
     * a refresh returns normally.
     */
    private Boolean K_Wireless_Available_Resource_OrdersKpiBeanNeedsRefresh = true;
    private KpiBean K_VOIP_Available_Resource_OrdersKpiBean = null;
    /**
     * Lazy-load flag for the VOIP_Available_Resource_Orders bean, handled the same way as the
     * wireless flag.
     */
    private Boolean K_VOIP_Available_Resource_OrdersKpiBeanNeedsRefresh = true;


	/**
	 * Returns the end value of the Warning range of the wireless resource availability KPI,
	 * refreshing the bean first if flagged. Throws StopFurtherExecutionException when no range
	 * with that id exists. If the range has no end value, it reports the gap and returns null.
	 */
	public XsDecimal getK_Percentage_Of_Wireless_Resource_Availability_KR_Warning_ES_EndValue_29()
			throws OMRuntimeException  {
		
		final String METHOD = "getK_Percentage_Of_Wireless_Resource_Availability_KR_Warning_ES_EndValue_29()";
		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		
		// The flag is cleared only after the refresh returns, so a refresh that throws leaves it
		// true and the next call tries again.
		if (K_Percentage_Of_Wireless_Resource_AvailabilityKpiBeanNeedsRefresh) {
			refreshK_Percentage_Of_Wireless_Resource_Availability();
			K_Percentage_Of_Wireless_Resource_AvailabilityKpiBeanNeedsRefresh = false;
		}
		
		//Lookup the correct range bean
		
		List <KpiRangeBean> kpiRangeBeans = K_Percentage_Of_Wireless_Resource_AvailabilityKpiBean.getKpiRangeBeans();
		
		KpiRangeBean kpiRangeBean = null;
		// A null range list is treated like a list without the wanted range and ends in the
		// not-found path below.
		if (kpiRangeBeans != null) {
		
			for (Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator(); iter.hasNext();) {
				KpiRangeBean currentKpiRangeBean = iter.next();
				
				// Ids are compared exactly and the first match wins, so a later range with a
				// duplicate id is never read.
				if (currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Percentage_of_Wireless_Resource_Availability/Warning") ) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		// Both a null list and a list with no matching id arrive here.
		if (kpiRangeBean == null) {
			//If we got here, we did not find the bean.
			
			final KPIExecutionInformation kpiExecInfo =
						new KPIExecutionInformation(
							getKPIContextDefinitionExecutionInformation(),
			    		 	"Wireless Resource Availability", 
			    		 	"Percentage_of_Wireless_Resource_Availability");
			KPIRangeExecutionInformation execInfo =  
		 		new KPIRangeExecutionInformation(kpiExecInfo, "Warning","Warning");
			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			// Reports the failure with both the KPI names and the range names. Whatever the
			// handler does on return, the throw below stops the calculation.
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				this.getConfig(), 
				e,
	    		execInfo,
	    		null,
	    		getCurrentEvent(),
	    		logger, 
	    		LOGGER_NAME) ;
			// Wraps the same exception that was just reported, so callers see the range failure as
			// the cause.
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		
		value = kpiRangeBean.getEndValue();
		// A range that is found but has no end value is not fatal here. After reporting, ret stays
		// null and null is returned, unless the handler itself throws.
		if (value != null) {
			if ( logger.isLoggable(WsLevel.FINER) )
				logger.logp(WsLevel.FINER, CLASSNAME,METHOD, "KPI Value received from KPI Bean="+value);

			ret = new XsDecimal(value);
		} else {
		
			// Only KPI-level information is built here, unlike the not-found path, so this report
			// does not name the range.
			final KPIExecutionInformation execInfo =
						new KPIExecutionInformation(
							getKPIContextDefinitionExecutionInformation(),
			    		 	"Wireless Resource Availability", 
			    		 	"Percentage_of_Wireless_Resource_Availability");
	
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					this.getConfig(), 
					e,
		    		execInfo,
		    		null, 
		    		getCurrentEvent(),
		    		logger, 
		    		LOGGER_NAME) ;
		}
		// Logs the returned value, which reads "Exit:null" on the null-value path.
		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 * Returns the start of the Normal_Range range. The lookup and error handling match the Warning
	 * getter, with this range id and the start value used instead.
	 */
	public XsDecimal getK_Percentage_Of_Wireless_Resource_Availability_KR_Normal_Range_KS_StartValue_30()
			throws OMRuntimeException  {
		
		final String METHOD = "getK_Percentage_Of_Wireless_Resource_Availability_KR_Normal_Range_KS_StartValue_30()";
		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		
		if (K_Percentage_Of_Wireless_Resource_AvailabilityKpiBeanNeedsRefresh) {
			refreshK_Percentage_Of_Wireless_Resource_Availability();
			K_Percentage_Of_Wireless_Resource_AvailabilityKpiBeanNeedsRefresh = false;
		}
		
		//Lookup the correct range bean
		
		List <KpiRangeBean> kpiRangeBeans = K_Percentage_Of_Wireless_Resource_AvailabilityKpiBean.getKpiRangeBeans();
		
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
		
			for (Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator(); iter.hasNext();) {
				KpiRangeBean currentKpiRangeBean = iter.next();
				
				if (currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Percentage_of_Wireless_Resource_Availability/Normal_Range") ) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null) {
			//If we got here, we did not find the bean.
			
			final KPIExecutionInformation kpiExecInfo =
						new KPIExecutionInformation(
							getKPIContextDefinitionExecutionInformation(),
			    		 	"Wireless Resource Availability", 
			    		 	"Percentage_of_Wireless_Resource_Availability");
			KPIRangeExecutionInformation execInfo =  
		 		new KPIRangeExecutionInformation(kpiExecInfo, "Normal Range","Normal_Range");
			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				this.getConfig(), 
				e,
	    		execInfo,
	    		null,
	    		getCurrentEvent(),
	    		logger, 
	    		LOGGER_NAME) ;
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		
		// Lower boundary of the range. For example, if the Normal_Range bean holds start 80 and
		// end 100, this getter returns 80 and the end-value getter below returns 100.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if ( logger.isLoggable(WsLevel.FINER) )
				logger.logp(WsLevel.FINER, CLASSNAME,METHOD, "KPI Value received from KPI Bean="+value);

			ret = new XsDecimal(value);
		} else {
		
			final KPIExecutionInformation execInfo =
						new KPIExecutionInformation(
							getKPIContextDefinitionExecutionInformation(),
			    		 	"Wireless Resource Availability", 
			    		 	"Percentage_of_Wireless_Resource_Availability");
	
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					this.getConfig(), 
					e,
		    		execInfo,
		    		null, 
		    		getCurrentEvent(),
		    		logger, 
		    		LOGGER_NAME) ;
		}
		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 * Returns the end of the same Normal_Range range, found by the same id as the start getter.
	 * Each call repeats the list scan rather than keeping the range it found.
	 */
	public XsDecimal getK_Percentage_Of_Wireless_Resource_Availability_KR_Normal_Range_ES_EndValue_30()
			throws OMRuntimeException  {
		
		final String METHOD = "getK_Percentage_Of_Wireless_Resource_Availability_KR_Normal_Range_ES_EndValue_30()";
		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		
		if (K_Percentage_Of_Wireless_Resource_AvailabilityKpiBeanNeedsRefresh) {
			refreshK_Percentage_Of_Wireless_Resource_Availability();
			K_Percentage_Of_Wireless_Resource_AvailabilityKpiBeanNeedsRefresh = false;
		}
		
		//Lookup the correct range bean
		
		List <KpiRangeBean> kpiRangeBeans = K_Percentage_Of_Wireless_Resource_AvailabilityKpiBean.getKpiRangeBeans();
		
		KpiRangeBean kpiRangeBean = null;
		if (kpiRangeBeans != null) {
		
			for (Iterator<KpiRangeBean> iter = kpiRangeBeans.iterator(); iter.hasNext();) {
				KpiRangeBean currentKpiRangeBean = iter.next();
				
				if (currentKpiRangeBean.getKpiRangeId().equals("/OrderFeasibilityProcessMM/Percentage_of_Wireless_Resource_Availability/Normal_Range") ) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		
		if (kpiRangeBean == null) {
			//If we got here, we did not find the bean.
			
			final KPIExecutionInformation kpiExecInfo =
						new KPIExecutionInformation(
							getKPIContextDefinitionExecutionInformation(),
			    		 	"Wireless Resource Availability", 
			    		 	"Percentage_of_Wireless_Resource_Availability");
			KPIRangeExecutionInformation execInfo =  
		 		new KPIRangeExecutionInformation(kpiExecInfo, "Normal Range","Normal_Range");
			
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
				this.getConfig(), 
				e,
	    		execInfo,
	    		null,
	    		getCurrentEvent(),
	    		logger, 
	    		LOGGER_NAME) ;
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if ( logger.isLoggable(WsLevel.FINER) )
				logger.logp(WsLevel.FINER, CLASSNAME,METHOD, "KPI Value received from KPI Bean="+value);

			ret = new XsDecimal(value);
		} else {
		
			final KPIExecutionInformation execInfo =
						new KPIExecutionInformation(
							getKPIContextDefinitionExecutionInformation(),
			    		 	"Wireless Resource Availability", 
			    		 	"Percentage_of_Wireless_Resource_Availability");
	
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(
					this.getConfig(), 
					e,
		    		execInfo,
		    		null, 
		    		getCurrentEvent(),
		    		logger, 
		    		LOGGER_NAME) ;
		}
		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit:" + ret);
		return ret;
	}
	
	/**
	 * Reloads the Wireless_Available_Resource_Orders bean. It passes the current bean, which is
	 * null before the first load, to refreshKpiValueTargetRanges and stores what comes back. It
	 * leaves the refresh flag alone; the getter clears it.
	 */
	public void refreshK_Wireless_Available_Resource_Orders() throws OMRuntimeException {
		final String METHOD = "refreshK_Wireless_Available_Resource_Orders() ";
		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		
		try {
			// The cached reference is replaced outright, so a null result is caught by the check
			// below instead of falling back to the previous bean.
			K_Wireless_Available_Resource_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Wireless_Available_Resource_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			final KPIExecutionInformation execInfo =  
				new KPIExecutionInformation(
							getKPIContextDefinitionExecutionInformation(),
	    		 	"Wireless Available Resource Orders", 
	    		 	"Wireless_Available_Resource_Orders");
	
			// An access failure from the KPI service is reported first, then wrapped to halt
			// further execution.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
				this.getConfig(), 
				e,
	    		execInfo,
	    		null, 
	    		getCurrentEvent(),
	    		logger, 
	    		LOGGER_NAME) ;
			throw new StopFurtherExecutionException(e);
		}
		
		// A refresh that returns no bean is handled like an access failure. This way the getter
		// never reads a null bean after this method returns normally.
		if (K_Wireless_Available_Resource_OrdersKpiBean == null) {
			final KPIExecutionInformation execInfo =  
				new KPIExecutionInformation(
							getKPIContextDefinitionExecutionInformation(),
	    		 	"Wireless Available Resource Orders", 
	    		 	"Wireless_Available_Resource_Orders");
	
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
				this.getConfig(), 
				e,
	    		execInfo,
	    		null, 
	    		getCurrentEvent(),
	    		logger, 
	    		LOGGER_NAME) ;
			throw new StopFurtherExecutionException(e);
		}
		
		// Logs the fixed id of the refreshed KPI, not the contents of the bean.
		if ( logger.isLoggable(WsLevel.FINER) )
			logger.logp(WsLevel.FINER,CLASSNAME,METHOD,
				"Refreshed KPI Bean="+"/OrderFeasibilityProcessMM/Wireless_Available_Resource_Orders");
	
		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
	}
	
	/**
	 * Returns the current value of the Wireless_Available_Resource_Orders KPI. Unlike the range
	 * getters, it does no range lookup and reads the value straight from the bean.
	 */
	public XsDecimal getK_Wireless_Available_Resource_Orders()
			throws OMRuntimeException  {
		
		final String METHOD = "getK_Wireless_Available_Resource_Orders()";
		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		
		// Loads the bean once per context instance. After the first refresh succeeds, later calls
		// read the cached bean without contacting KpiAccess.
		if (K_Wireless_Available_Resource_OrdersKpiBeanNeedsRefresh) {
			refreshK_Wireless_Available_Resource_Orders();
			K_Wireless_Available_Resource_OrdersKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		
		// The bean is non-null here once a refresh has returned normally, because the refresh
		// throws on a null result.
		value = K_Wireless_Available_Resource_OrdersKpiBean.getKpiValue();
		if (value != null) {
			if ( logger.isLoggable(WsLevel.FINER) )
				logger.logp(WsLevel.FINER, CLASSNAME,METHOD, "KPI Value received from KPI Bean="+value);

			ret = new XsDecimal(value);
		} else {
		
			final KPIExecutionInformation execInfo =
						new KPIExecutionInformation(
							getKPIContextDefinitionExecutionInformation(),
			    		 	"Wireless Available Resource Orders", 
			    		 	"Wireless_Available_Resource_Orders");
	
			// A null KPI value goes to handleKpiValueNullThrowable, a different handler from the
			// range-value case, and the method then returns null.
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(
					this.getConfig(), 
					e,
		    		execInfo,
		    		null, 
		    		getCurrentEvent(),
		    		logger, 
		    		LOGGER_NAME) ;
		}
		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit:" + ret);
		return ret;	
	}

	/**
	 * Follows the same refresh contract as the wireless version, for the
	 * VOIP_Available_Resource_Orders bean. It replaces the cached bean and throws
	 * StopFurtherExecutionException on an access error or a null result.
	 */
	public void refreshK_VOIP_Available_Resource_Orders() throws OMRuntimeException {
		final String METHOD = "refreshK_VOIP_Available_Resource_Orders() ";
		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		
		try {
			// Passes the current VOIP bean, which is null before the first load, and keeps only
			// the returned bean.
			K_VOIP_Available_Resource_OrdersKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_VOIP_Available_Resource_OrdersKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			final KPIExecutionInformation execInfo =  
				new KPIExecutionInformation(
							getKPIContextDefinitionExecutionInformation(),
	    		 	"VOIP Available Resource Orders", 
	    		 	"VOIP_Available_Resource_Orders");
	
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
				this.getConfig(), 
				e,
	    		execInfo,
	    		null, 
	    		getCurrentEvent(),
	    		logger, 
	    		LOGGER_NAME) ;
			throw new StopFurtherExecutionException(e);
		}
		
		// Rejects a null result in the same way as the wireless refresh, so the VOIP getter never
		// reads a null bean.
		if (K_VOIP_Available_Resource_OrdersKpiBean == null) {
			final KPIExecutionInformation execInfo =  
				new KPIExecutionInformation(
							getKPIContextDefinitionExecutionInformation(),
	    		 	"VOIP Available Resource Orders", 
	    		 	"VOIP_Available_Resource_Orders");
	
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
				this.getConfig(), 
				e,
	    		execInfo,
	    		null, 
	    		getCurrentEvent(),
	    		logger, 
	    		LOGGER_NAME) ;
			throw new StopFurtherExecutionException(e);
		}
		
		if ( logger.isLoggable(WsLevel.FINER) )
			logger.logp(WsLevel.FINER,CLASSNAME,METHOD,
				"Refreshed KPI Bean="+"/OrderFeasibilityProcessMM/VOIP_Available_Resource_Orders");
	
		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Exit");
	}
	
	/**
	 * Returns the VOIP_Available_Resource_Orders KPI value, loading its bean on the first call. It
	 * returns null, after reporting, when the bean holds no value.
	 */
	public XsDecimal getK_VOIP_Available_Resource_Orders()
			throws OMRuntimeException  {
		
		final String METHOD = "getK_VOIP_Available_Resource_Orders()";
		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST,LOGGER_NAME,METHOD, "Entry");
		
		// Uses only the VOIP flag and bean, so loading this KPI never refreshes the wireless
		// beans.
		if (K_VOIP_Available_Resource_OrdersKpiBeanNeedsRefresh) {
			refreshK_VOIP_Available_Resource_Orders();
			K_VOIP_Available_Resource_OrdersKpiBeanNeedsRefresh = false;
		}
		
		XsDecimal ret = null;
		BigDecimal value = null;
		
		// Reads the value from the bean cached by the last successful refresh; later changes on
		// the KPI service are not seen until the bean is refreshed again.
		value = K_VOIP_Available_Resource_OrdersKpiBean.getKpiValue();
		if (value != null) {
			if ( logger.isLoggable(WsLevel.FINER) )
				logger.logp(WsLevel.FINER, CLASSNAME,METHOD, "KPI Value received from KPI Bean="+value);

			ret = new XsDecimal(value);
		} else {
		
			final KPIExecutionInformation execInfo =
						new KPIExecutionInformation(
							getKPIContextDefinitionExecutionInformation(),
			    		 	"VOIP Available Resource Orders", 
			    		 	"VOIP_Available_Resource_Orders");
	
			KpiAccessException e = new KpiAccessException("KPI value was null");
			MCExceptionHandler.handleKpiValueNullThrowable(
					this.getConfig(), 
					e,
		    		execInfo,
		    		null, 
		    		getCurrentEvent(),
		    		logger, 
		    		LOGGER_NAME) ;
		}
		if ( logger.isLoggable(WsLevel.FINEST) )
			logger.logp(WsLevel.FINEST, LOGGER_NAME,METHOD, "Exit:" + ret);
		// Returns null only on the reported null-value path; otherwise it returns the wrapped
		// decimal.
		return ret;	
	}

	
    
}
