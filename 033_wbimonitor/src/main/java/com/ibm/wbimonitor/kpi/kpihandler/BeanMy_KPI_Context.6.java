/*
 * Serves the numbers of two KPIs, the average order price KPI and the declined order KPI, as
 * XsDecimal values through the context interface. Each KPI keeps a cached KpiBean and a refresh
 * flag: the first getter call for a KPI refreshes the bean and clears the flag, and later calls
 * read the cached bean. Range getters search the bean's range list for a named range and return
 * its start or end value, while the plain getters read the bean's value or target. A missing bean
 * or range is reported to MCExceptionHandler and ends the call with StopFurtherExecutionException,
 * while a missing number is reported and yields null.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanMy_KPI_Context;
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

public class BeanMy_KPI_Context extends BaseBeanMy_KPI_Context
		implements My_KPI_Context {
	
	/**
	 * Taken from the runtime class, so an instance of a subclass logs its own name; it is the
	 * source class for the FINER value traces, while entry and exit traces use LOGGER_NAME.
	 */
	private final String CLASSNAME = this.getClass().getName();
    /**
     * Passed as the source class to the entry and exit traces and to every MCExceptionHandler
     * call, with its trailing colon.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClipsAndTacks.20070911120730.kpi.kpihandler.BeanMy_KPI_Context:";
    /**
     * Static, so all instances share one logger; the second argument names the resource bundle
     * that holds the runtime messages.
     */
    private static Logger logger = Logger
            .getLogger("com.ibm.wbimonitor.mm.ClipsAndTacks.20070911120730.kpi.kpihandler.BeanMy_KPI_Context",
                    "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Dereferenced with no null check in refreshK_Declined_Order_KPI, so it must be assigned
	 * before the first declined order getter runs.
	 */
	protected KpiAccess kpiAccess = null;
	
	
	//KPI Bean
	private KpiBean K_Average_Order_Price_KPI__X0028_Dollars_X0029_KpiBean = null;
	/**
	 * Starts true so the first call to any average order price getter refreshes the bean; the
	 * methods here only ever set it to false, so the bean is fetched once per instance.
	 */
	private Boolean K_Average_Order_Price_KPI__X0028_Dollars_X0029_KpiBeanNeedsRefresh = true;
	//KPI Bean
	private KpiBean K_Declined_Order_KPIKpiBean = null;
	/**
	 * Shared by the value, target and low range getters of the declined order KPI; whichever of
	 * them runs first does the single refresh.
	 */
	private Boolean K_Declined_Order_KPIKpiBeanNeedsRefresh = true;
	
	
	/**
	 * Returns the end value of the Low_Range range of the average order price KPI, refreshing the
	 * bean on first use and throwing if the range is absent.
	 */
	public XsDecimal getK_Average_Order_Price_KPI__X0028_Dollars_X0029__KR_Low_Range_14_ES_EndValue_7()
	throws OMRuntimeException {
		
		final String METHOD = "getK_Average_Order_Price_KPI__X0028_Dollars_X0029__KR_Low_Range_14_ES_EndValue_7()";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
		
		// The flag is cleared only after the refresh returns, so if the refresh throws, the flag
		// stays true and the next call tries again.
		if (K_Average_Order_Price_KPI__X0028_Dollars_X0029_KpiBeanNeedsRefresh ) {
			this.refreshK_Average_Order_Price_KPI__X0028_Dollars_X0029_();
			K_Average_Order_Price_KPI__X0028_Dollars_X0029_KpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
	    /* the KpiBean bean stores the ranges in a List. Search for the correct kpi range bean */
		List<KpiRangeBean> kpiRangeBeans = K_Average_Order_Price_KPI__X0028_Dollars_X0029_KpiBean
				.getKpiRangeBeans();			
		// A null list is treated like a list with no match and leads to the not-found branch
		// below.
		if (kpiRangeBeans != null) { 
			// KPI kpiRanges may be null
		    myloop:	for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {	
		    	// Ids are compared exactly and case-sensitively; the first matching range wins and
		    	// any later range with the same id is ignored.
		    	if (currentKpiRangeBean.getKpiRangeId().equals("/ClipsAndTacks/Average_Order_Price_KPI__x0028_Dollars_x0029_/Low_Range")) {
					kpiRangeBean = currentKpiRangeBean;
					break myloop;
				}
			}
		}
		
		// The throw follows the handler call unconditionally, so a missing range always ends this
		// getter, either with the handler's own exception or with StopFurtherExecutionException.
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Average Order Price KPI (Dollars)", "Average_Order_Price_KPI__x0028_Dollars_x0029_");
			// Wraps the KPI information so the report names both the KPI and the range, each by
			// display name and by id.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Low Range", "Low_Range");
			// When reading a KPI bean, if it cannot be found then a StopFurthure 
			// exception is thrown
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);	
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
        BigDecimal value = null;
        
        value = kpiRangeBean.getEndValue();
        // A null number is not fatal, unlike a missing range: the handler is told and the method
        // carries on.
        if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}	        	
            ret = new XsDecimal(value);
        }
        else {
			// Only KPI-level information is built here, with no range information, unlike the
			// missing-range branch.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Average Order Price KPI (Dollars)", "Average_Order_Price_KPI__x0028_Dollars_x0029_");
			// if a value does not exist in the bean, just log a message
        	// and use a null value
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);			
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
		// Null when the range had no end value and the handler returned normally.
		return ret;
	}
	
	
	
	/**
	 * Returns the start value of the High_Range range of the average order price KPI. For example,
	 * with ranges Low_Range then High_Range in the list, the first id does not match, the second
	 * does, the loop breaks, and a start value of 500 is returned as XsDecimal 500.
	 */
	public XsDecimal getK_Average_Order_Price_KPI__X0028_Dollars_X0029__KR_High_Range_16_KS_StartValue_8()
	throws OMRuntimeException {
		
		final String METHOD = "getK_Average_Order_Price_KPI__X0028_Dollars_X0029__KR_High_Range_16_KS_StartValue_8()";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
		
		if (K_Average_Order_Price_KPI__X0028_Dollars_X0029_KpiBeanNeedsRefresh ) {
			this.refreshK_Average_Order_Price_KPI__X0028_Dollars_X0029_();
			K_Average_Order_Price_KPI__X0028_Dollars_X0029_KpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
	    /* the KpiBean bean stores the ranges in a List. Search for the correct kpi range bean */
		List<KpiRangeBean> kpiRangeBeans = K_Average_Order_Price_KPI__X0028_Dollars_X0029_KpiBean
				.getKpiRangeBeans();			
		if (kpiRangeBeans != null) { 
			// KPI kpiRanges may be null
		    myloop:	for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {	
		    	// The same id as in the High_Range end value getter, so both read one range bean,
		    	// but each call repeats the linear search.
		    	if (currentKpiRangeBean.getKpiRangeId().equals("/ClipsAndTacks/Average_Order_Price_KPI__x0028_Dollars_x0029_/High_Range")) {
					kpiRangeBean = currentKpiRangeBean;
					break myloop;
				}
			}
		}
		
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Average Order Price KPI (Dollars)", "Average_Order_Price_KPI__x0028_Dollars_x0029_");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "High Range", "High_Range");
			// When reading a KPI bean, if it cannot be found then a StopFurthure 
			// exception is thrown
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);	
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
        BigDecimal value = null;
        
        // Reads the start of the range; the other range getters differ mainly in the id and in
        // reading start or end.
        value = kpiRangeBean.getStartValue();
        if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}	        	
            ret = new XsDecimal(value);
        }
        else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Average Order Price KPI (Dollars)", "Average_Order_Price_KPI__x0028_Dollars_x0029_");
			// if a value does not exist in the bean, just log a message
        	// and use a null value
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);			
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
		return ret;
	}
	
	
	
	/**
	 * Returns the end value of the High_Range range of the average order price KPI, with the same
	 * refresh, search and failure handling as the start value getter.
	 */
	public XsDecimal getK_Average_Order_Price_KPI__X0028_Dollars_X0029__KR_High_Range_16_ES_EndValue_8()
	throws OMRuntimeException {
		
		final String METHOD = "getK_Average_Order_Price_KPI__X0028_Dollars_X0029__KR_High_Range_16_ES_EndValue_8()";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
		
		if (K_Average_Order_Price_KPI__X0028_Dollars_X0029_KpiBeanNeedsRefresh ) {
			this.refreshK_Average_Order_Price_KPI__X0028_Dollars_X0029_();
			K_Average_Order_Price_KPI__X0028_Dollars_X0029_KpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
	    /* the KpiBean bean stores the ranges in a List. Search for the correct kpi range bean */
		List<KpiRangeBean> kpiRangeBeans = K_Average_Order_Price_KPI__X0028_Dollars_X0029_KpiBean
				.getKpiRangeBeans();			
		if (kpiRangeBeans != null) { 
			// KPI kpiRanges may be null
		    myloop:	for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {	
		    	if (currentKpiRangeBean.getKpiRangeId().equals("/ClipsAndTacks/Average_Order_Price_KPI__x0028_Dollars_x0029_/High_Range")) {
					kpiRangeBean = currentKpiRangeBean;
					break myloop;
				}
			}
		}
		
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Average Order Price KPI (Dollars)", "Average_Order_Price_KPI__x0028_Dollars_x0029_");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "High Range", "High_Range");
			// When reading a KPI bean, if it cannot be found then a StopFurthure 
			// exception is thrown
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);	
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
        BigDecimal value = null;
        
        // A null end value is reported through the handler and leaves ret null.
        value = kpiRangeBean.getEndValue();
        if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}	        	
            ret = new XsDecimal(value);
        }
        else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Average Order Price KPI (Dollars)", "Average_Order_Price_KPI__x0028_Dollars_x0029_");
			// if a value does not exist in the bean, just log a message
        	// and use a null value
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);			
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
		return ret;
	}
	
	
	
	
	/**
	 * Passes the current cached bean, null on the very first call, to refreshKpiValueTargetRanges
	 * and stores the returned bean in its place; the declined order getters then read value,
	 * target and ranges from that stored bean.
	 */
	public void refreshK_Declined_Order_KPI()
	throws OMRuntimeException {
		
		final String METHOD = "refreshK_Declined_Order_KPI() ";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
		
        try {
        	K_Declined_Order_KPIKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Declined_Order_KPIKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// This catch takes the SPI KpiAccessException, a different type from the imported
			// common KpiAccessException built for the null cases.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Declined Order KPI", "Declined_Order_KPI");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		// The field has already been overwritten by now, so a null result leaves the cache null;
		// because the caller clears its flag only after this returns, the next getter call
		// refreshes again.
		if (K_Declined_Order_KPIKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Declined Order KPI", "Declined_Order_KPI");
			// When reading a KPI bean, if it cannot be found then a StopFurthure 
			// exception is thrown
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

        if (logger.isLoggable(WsLevel.FINER)) {
            // Names the KPI by its full model id rather than by its display name.
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ClipsAndTacks/Declined_Order_KPI");
		}
		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }

	} 
	
	/**
	 * Returns the current value of the declined order KPI, or null if the bean holds none.
	 */
	public XsDecimal getK_Declined_Order_KPI()
	throws OMRuntimeException {
		
		final String METHOD = "getK_Declined_Order_KPI()";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
		
		if (K_Declined_Order_KPIKpiBeanNeedsRefresh ) {
			this.refreshK_Declined_Order_KPI();
			K_Declined_Order_KPIKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
        BigDecimal value = null;
        
        // After a refresh that returned, the bean is non-null, because a null result throws inside
        // refreshK_Declined_Order_KPI.
        value = K_Declined_Order_KPIKpiBean.getKpiValue();
        if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}	        	
            ret = new XsDecimal(value);
        }
        else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Declined Order KPI", "Declined_Order_KPI");
			KpiAccessException e = new KpiAccessException("KPI value was null");
			// Uses the handler for a null KPI value, which differs from the ones for null targets
			// and null range values, and then falls through to return null.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
		return ret;
	}
	
	/**
	 * Returns the target of the declined order KPI, or null if the bean has no target.
	 */
	public XsDecimal getK_Declined_Order_KPI_Target_3() 
	throws OMRuntimeException {
		
		final String METHOD = "getK_Declined_Order_KPI_Target_3()";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
		
		if (K_Declined_Order_KPIKpiBeanNeedsRefresh ) {
			this.refreshK_Declined_Order_KPI();
			K_Declined_Order_KPIKpiBeanNeedsRefresh = false;
		}

		XsDecimal ret = null;
        BigDecimal value = null;
        
        value = K_Declined_Order_KPIKpiBean.getTarget();
        if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}	        	
            ret = new XsDecimal(value);
        }
        else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Declined Order KPI", "Declined_Order_KPI");
			KpiAccessException e = new KpiAccessException("KPI target value was null");
			// Reports the missing target through its own handler, and the method then returns
			// null.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
		return ret;
	} 
	
	/**
	 * Returns the start value of the Low_Range range of the declined order KPI, throwing if that
	 * range is missing from the refreshed bean.
	 */
	public XsDecimal getK_Declined_Order_KPI_KR_Low_Range_18_KS_StartValue_9()
	throws OMRuntimeException {
		
		final String METHOD = "getK_Declined_Order_KPI_KR_Low_Range_18_KS_StartValue_9()";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
		
		if (K_Declined_Order_KPIKpiBeanNeedsRefresh ) {
			this.refreshK_Declined_Order_KPI();
			K_Declined_Order_KPIKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
	    /* the KpiBean bean stores the ranges in a List. Search for the correct kpi range bean */
		List<KpiRangeBean> kpiRangeBeans = K_Declined_Order_KPIKpiBean
				.getKpiRangeBeans();			
		if (kpiRangeBeans != null) { 
			// KPI kpiRanges may be null
		    myloop:	for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {	
		    	// The declined order KPI's own Low_Range id; it differs from the average order
		    	// price KPI's Low_Range id in the middle path segment, so the two never match each
		    	// other.
		    	if (currentKpiRangeBean.getKpiRangeId().equals("/ClipsAndTacks/Declined_Order_KPI/Low_Range")) {
					kpiRangeBean = currentKpiRangeBean;
					break myloop;
				}
			}
		}
		
		if (kpiRangeBean == null) {
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Declined Order KPI", "Declined_Order_KPI");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Low Range", "Low_Range");
			// When reading a KPI bean, if it cannot be found then a StopFurthure 
			// exception is thrown
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);	
			throw new StopFurtherExecutionException(e);
		}
		
		XsDecimal ret = null;
        BigDecimal value = null;
        
        // A missing start value is not fatal; it leads to the null branch below.
        value = kpiRangeBean.getStartValue();
        if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}	        	
            ret = new XsDecimal(value);
        }
        else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(this.getKPIContextDefinitionExecutionInformation(), "Declined Order KPI", "Declined_Order_KPI");
			// if a value does not exist in the bean, just log a message
        	// and use a null value
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);			
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
		// Null when the range had no start value and the handler returned normally.
		return ret;
	}
	}
