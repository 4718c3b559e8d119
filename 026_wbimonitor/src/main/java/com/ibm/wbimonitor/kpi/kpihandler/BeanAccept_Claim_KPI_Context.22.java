/*
 * Serves the values and target-range bounds of two KPIs, one suffixed CO and one suffixed FL, as
 * XsDecimal results, keeping one cached KpiBean per KPI in instance fields. Each getter first
 * checks that KPI's refresh flag and, if it is set, refreshes the bean and then clears the flag,
 * so later getters on the same instance reuse the cached bean. Range getters scan the bean's range
 * list for a fixed range id, report a missing range and abort with StopFurtherExecutionException,
 * then wrap the start or end BigDecimal. Null values are reported through MCExceptionHandler, and
 * if the handler returns, the getter returns null. kpiAccess must be non-null before any refresh
 * runs.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanAccept_Claim_KPI_Context;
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
 * Instance state is per context object: the cached beans and their flags are not static, so two
 * contexts never share a bean or a refresh decision.
 */
public class BeanAccept_Claim_KPI_Context extends BaseBeanAccept_Claim_KPI_Context
   implements Accept_Claim_KPI_Context
   {	
  /**
   * Taken from the runtime class, so a subclass would log under its own name; it is the source
   * class for the FINER value messages, while entry and exit traces use LOGGER_NAME instead.
   */
  private final String CLASSNAME = this.getClass().getName();
  
  private String LOGGER_NAME="com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context:";
  /**
   * Static and shared by all instances; the second argument names a resource bundle the logger
   * uses for localized messages.
   */
  private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ProcessClaim.20091031000434.kpi.kpihandler.BeanAccept_Claim_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");	

  // Member variables for KPI Beans, they are local for this instance
  protected KpiAccess kpiAccess = null; 
   /**
    * Cached bean for the CO KPI; the four CO range getters read its range list, and it is only
    * replaced by the CO refresh.
    */
   private KpiBean K_Total_Accepted_Claims_In_COKpiBean = null;
   /**
    * Boxed Boolean compared with == true, which unboxes it; it starts true so the first CO getter
    * call triggers a refresh, and it is cleared only after the refresh returns normally.
    */
   private Boolean K_Total_Accepted_Claims_In_COKpiBeanNeedsRefresh = true;
   /**
    * Starts null and is passed as-is to refreshKpiValueTargetRanges on the first FL refresh, whose
    * result then replaces it.
    */
   private KpiBean K_Total_Accepted_Claims_In_FLKpiBean = null;
   /**
    * Nothing in the shown methods sets this back to true, so after one successful refresh the FL
    * bean is reused for the life of the instance.
    */
   private Boolean K_Total_Accepted_Claims_In_FLKpiBeanNeedsRefresh = true;
   /**
    * Returns the start value of the CO KPI's "low" range. For example, with range ids ".../low"
    * then ".../high" in the bean's list, the loop stops at the first entry and this method wraps
    * that entry's start value.
    */
   public XsDecimal getK_Total_Accepted_Claims_In_CO_KR_Low_32_KS_StartValue_16() 
       throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
     {
       String METHOD="getK_Total_Accepted_Claims_In_CO_KR_Low_32_KS_StartValue_16()";
  	
	if (logger.isLoggable(WsLevel.FINEST)) {
		logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Accepted_Claims_In_CO_KR_Low_32_KS_StartValue_16()", "Entry");
	}

    	// check for KPI Bean refresh requirement
	if (K_Total_Accepted_Claims_In_COKpiBeanNeedsRefresh == true) {
		// The flag is cleared after this call, not before, so if the refresh throws, the flag
		// stays true and the next getter call tries the refresh again.
		refreshK_Total_Accepted_Claims_In_CO();
        K_Total_Accepted_Claims_In_COKpiBeanNeedsRefresh = false;
	}

	// Get the KPI range bean, needed to access the KPI range
    String kpiRangeBeanId = "/ProcessClaim/Total_Accepted_Claims_In_CO/low";
	KpiRangeBean kpiRangeBean = null;
	KpiRangeBean currentKpiRangeBean = null;
	// Dereferences the cached bean directly, so this relies on the bean being non-null once the
	// refresh step has run or been skipped.
	List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_COKpiBean.getKpiRangeBeans();

	if (kpiRangeBeans != null) {
		// A raw Iterator is used, hence the explicit cast on each element below.
		Iterator iterator = kpiRangeBeans.iterator();
		while (iterator.hasNext()) {
			currentKpiRangeBean = (KpiRangeBean)iterator.next();
			// Exact, case-sensitive string match on the full range id; the first match wins and
			// ends the scan, and each entry's id must be non-null because equals is called on it.
			if (currentKpiRangeBean.getKpiRangeId().equals(kpiRangeBeanId)) {
				kpiRangeBean = currentKpiRangeBean;
				break;
			}
		}
	}
	
    // Reached when the list is null, empty or holds no entry with this id; all three cases are
    // reported the same way.
    if (kpiRangeBean == null) {
        // information for reporting the error
    	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( 
            			getKPIContextDefinitionExecutionInformation(),
            			"Total_Accepted_Claims_In_CO",
            			"Total_Accepted_Claims_In_CO");
    	
    	// Wraps the KPI-level information with the range id "low" so the handler can tell which
    	// range was missing.
    	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                kpiExecInfo,
                "low",
                "low");
    	// Firstly, get the exception handled according to configuration
    	KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
        // The handler runs first so configured reporting happens, and then the throw below always
        // aborts, whatever the handler does.
        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
        		getConfig(), t, execInfo, 
                null, getCurrentEvent(), 
                logger, LOGGER_NAME);

        // Then throw the exception that aborts further execution.
        throw new StopFurtherExecutionException(t);
    }

    XsDecimal ret = null;
	BigDecimal value = null;

	// Only the start bound is read here; the end bound of the same range bean is served by the
	// matching EndValue getter.
	value = kpiRangeBean.getStartValue();

	// A non-null value is wrapped unchanged; a null start bound takes the else branch.
	if (value != null) {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Accepted_Claims_In_CO_KR_Low_32_KS_StartValue_16()","KPI Value received from KPI Bean="+value);
		ret = new XsDecimal(value);
	}
	else {
		// information for reporting the error
    	KPIExecutionInformation execInfo = new KPIExecutionInformation( 
            			getKPIContextDefinitionExecutionInformation(),
                        "Total_Accepted_Claims_In_CO",
                        "Total_Accepted_Claims_In_CO");

    	// Get the exception handled according to configuration
    	KpiAccessException t = new KpiAccessException("KPI range value was null");
        // Unlike the missing-range case, no StopFurtherExecutionException follows here, so if this
        // handler returns normally, the method returns null.
        MCExceptionHandler.handleKpiRangeValueNullThrowable(
        		getConfig(), t, execInfo, 
                null, getCurrentEvent(), 
                logger, LOGGER_NAME);
	}	
	
	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Accepted_Claims_In_CO_KR_Low_32_KS_StartValue_16()", "Exit:"+ret);
		
	return ret;
}
/**
 * Same refresh, lookup and abort path as the low start getter, but returns the "low" range's end
 * value.
 */
public XsDecimal getK_Total_Accepted_Claims_In_CO_KR_Low_32_ES_EndValue_16() 
       throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
     {
       String METHOD="getK_Total_Accepted_Claims_In_CO_KR_Low_32_ES_EndValue_16()";
  	
	if (logger.isLoggable(WsLevel.FINEST)) {
		logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Accepted_Claims_In_CO_KR_Low_32_ES_EndValue_16()", "Entry");
	}

    	// check for KPI Bean refresh requirement
	if (K_Total_Accepted_Claims_In_COKpiBeanNeedsRefresh == true) {
		refreshK_Total_Accepted_Claims_In_CO();
        K_Total_Accepted_Claims_In_COKpiBeanNeedsRefresh = false;
	}

	// Get the KPI range bean, needed to access the KPI range
    String kpiRangeBeanId = "/ProcessClaim/Total_Accepted_Claims_In_CO/low";
	KpiRangeBean kpiRangeBean = null;
	KpiRangeBean currentKpiRangeBean = null;
	List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_COKpiBean.getKpiRangeBeans();

	if (kpiRangeBeans != null) {
		Iterator iterator = kpiRangeBeans.iterator();
		while (iterator.hasNext()) {
			currentKpiRangeBean = (KpiRangeBean)iterator.next();
			if (currentKpiRangeBean.getKpiRangeId().equals(kpiRangeBeanId)) {
				kpiRangeBean = currentKpiRangeBean;
				break;
			}
		}
	}
	
    // The abort path is identical to the start getter's, including the "low" range id passed to
    // the execution information.
    if (kpiRangeBean == null) {
        // information for reporting the error
    	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( 
            			getKPIContextDefinitionExecutionInformation(),
            			"Total_Accepted_Claims_In_CO",
            			"Total_Accepted_Claims_In_CO");
    	
    	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                kpiExecInfo,
                "low",
                "low");
    	// Firstly, get the exception handled according to configuration
    	KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
        		getConfig(), t, execInfo, 
                null, getCurrentEvent(), 
                logger, LOGGER_NAME);

        // Then throw the exception that aborts further execution.
        throw new StopFurtherExecutionException(t);
    }

    XsDecimal ret = null;
	BigDecimal value = null;

	// The end bound is read from the same range bean the start getter would find, since both use
	// the ".../low" id.
	value = kpiRangeBean.getEndValue();

	if (value != null) {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Accepted_Claims_In_CO_KR_Low_32_ES_EndValue_16()","KPI Value received from KPI Bean="+value);
		ret = new XsDecimal(value);
	}
	else {
		// information for reporting the error
    	KPIExecutionInformation execInfo = new KPIExecutionInformation( 
            			getKPIContextDefinitionExecutionInformation(),
                        "Total_Accepted_Claims_In_CO",
                        "Total_Accepted_Claims_In_CO");

    	// Get the exception handled according to configuration
    	KpiAccessException t = new KpiAccessException("KPI range value was null");
        // A null end bound is reported but does not abort, so the caller can receive null.
        MCExceptionHandler.handleKpiRangeValueNullThrowable(
        		getConfig(), t, execInfo, 
                null, getCurrentEvent(), 
                logger, LOGGER_NAME);
	}	
	
	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Accepted_Claims_In_CO_KR_Low_32_ES_EndValue_16()", "Exit:"+ret);
		
	return ret;
}
/**
 * Returns the start value of the CO KPI's "high" range; with the list ordered ".../low",
 * ".../high", the scan passes the first entry and stops at the second.
 */
public XsDecimal getK_Total_Accepted_Claims_In_CO_KR_High_34_KS_StartValue_17() 
       throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
     {
       String METHOD="getK_Total_Accepted_Claims_In_CO_KR_High_34_KS_StartValue_17()";
  	
	if (logger.isLoggable(WsLevel.FINEST)) {
		logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Accepted_Claims_In_CO_KR_High_34_KS_StartValue_17()", "Entry");
	}

    	// check for KPI Bean refresh requirement
	if (K_Total_Accepted_Claims_In_COKpiBeanNeedsRefresh == true) {
		refreshK_Total_Accepted_Claims_In_CO();
        K_Total_Accepted_Claims_In_COKpiBeanNeedsRefresh = false;
	}

	// Get the KPI range bean, needed to access the KPI range
    String kpiRangeBeanId = "/ProcessClaim/Total_Accepted_Claims_In_CO/high";
	KpiRangeBean kpiRangeBean = null;
	KpiRangeBean currentKpiRangeBean = null;
	List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_COKpiBean.getKpiRangeBeans();

	if (kpiRangeBeans != null) {
		Iterator iterator = kpiRangeBeans.iterator();
		while (iterator.hasNext()) {
			currentKpiRangeBean = (KpiRangeBean)iterator.next();
			if (currentKpiRangeBean.getKpiRangeId().equals(kpiRangeBeanId)) {
				kpiRangeBean = currentKpiRangeBean;
				break;
			}
		}
	}
	
    if (kpiRangeBean == null) {
        // information for reporting the error
    	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( 
            			getKPIContextDefinitionExecutionInformation(),
            			"Total_Accepted_Claims_In_CO",
            			"Total_Accepted_Claims_In_CO");
    	
    	// Reports the range as "high", matching the id searched for above.
    	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                kpiExecInfo,
                "high",
                "high");
    	// Firstly, get the exception handled according to configuration
    	KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
        		getConfig(), t, execInfo, 
                null, getCurrentEvent(), 
                logger, LOGGER_NAME);

        // Then throw the exception that aborts further execution.
        throw new StopFurtherExecutionException(t);
    }

    XsDecimal ret = null;
	BigDecimal value = null;

	// Start bound of the "high" range.
	value = kpiRangeBean.getStartValue();

	if (value != null) {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Accepted_Claims_In_CO_KR_High_34_KS_StartValue_17()","KPI Value received from KPI Bean="+value);
		ret = new XsDecimal(value);
	}
	else {
		// information for reporting the error
    	KPIExecutionInformation execInfo = new KPIExecutionInformation( 
            			getKPIContextDefinitionExecutionInformation(),
                        "Total_Accepted_Claims_In_CO",
                        "Total_Accepted_Claims_In_CO");

    	// Get the exception handled according to configuration
    	KpiAccessException t = new KpiAccessException("KPI range value was null");
        // A null start bound is reported and, if the handler returns, the method returns null.
        MCExceptionHandler.handleKpiRangeValueNullThrowable(
        		getConfig(), t, execInfo, 
                null, getCurrentEvent(), 
                logger, LOGGER_NAME);
	}	
	
	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Accepted_Claims_In_CO_KR_High_34_KS_StartValue_17()", "Exit:"+ret);
		
	return ret;
}
/**
 * Same flow as the high start getter, but returns the "high" range's end value.
 */
public XsDecimal getK_Total_Accepted_Claims_In_CO_KR_High_34_ES_EndValue_17() 
       throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
     {
       String METHOD="getK_Total_Accepted_Claims_In_CO_KR_High_34_ES_EndValue_17()";
  	
	if (logger.isLoggable(WsLevel.FINEST)) {
		logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Accepted_Claims_In_CO_KR_High_34_ES_EndValue_17()", "Entry");
	}

    	// check for KPI Bean refresh requirement
	if (K_Total_Accepted_Claims_In_COKpiBeanNeedsRefresh == true) {
		refreshK_Total_Accepted_Claims_In_CO();
        K_Total_Accepted_Claims_In_COKpiBeanNeedsRefresh = false;
	}

	// Get the KPI range bean, needed to access the KPI range
    String kpiRangeBeanId = "/ProcessClaim/Total_Accepted_Claims_In_CO/high";
	KpiRangeBean kpiRangeBean = null;
	KpiRangeBean currentKpiRangeBean = null;
	List<KpiRangeBean> kpiRangeBeans = K_Total_Accepted_Claims_In_COKpiBean.getKpiRangeBeans();

	if (kpiRangeBeans != null) {
		Iterator iterator = kpiRangeBeans.iterator();
		while (iterator.hasNext()) {
			currentKpiRangeBean = (KpiRangeBean)iterator.next();
			if (currentKpiRangeBean.getKpiRangeId().equals(kpiRangeBeanId)) {
				kpiRangeBean = currentKpiRangeBean;
				break;
			}
		}
	}
	
    if (kpiRangeBean == null) {
        // information for reporting the error
    	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation( 
            			getKPIContextDefinitionExecutionInformation(),
            			"Total_Accepted_Claims_In_CO",
            			"Total_Accepted_Claims_In_CO");
    	
    	// Identifies the missing range as "high" for the handler.
    	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                kpiExecInfo,
                "high",
                "high");
    	// Firstly, get the exception handled according to configuration
    	KpiAccessException t = new KpiAccessException("KPI Range Bean was null");
        MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
        		getConfig(), t, execInfo, 
                null, getCurrentEvent(), 
                logger, LOGGER_NAME);

        // Then throw the exception that aborts further execution.
        throw new StopFurtherExecutionException(t);
    }

    XsDecimal ret = null;
	BigDecimal value = null;

	// End bound of the "high" range.
	value = kpiRangeBean.getEndValue();

	if (value != null) {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Accepted_Claims_In_CO_KR_High_34_ES_EndValue_17()","KPI Value received from KPI Bean="+value);
		ret = new XsDecimal(value);
	}
	else {
		// information for reporting the error
    	KPIExecutionInformation execInfo = new KPIExecutionInformation( 
            			getKPIContextDefinitionExecutionInformation(),
                        "Total_Accepted_Claims_In_CO",
                        "Total_Accepted_Claims_In_CO");

    	// Get the exception handled according to configuration
    	KpiAccessException t = new KpiAccessException("KPI range value was null");
        // A null end bound is reported and, if the handler returns, the method returns null.
        MCExceptionHandler.handleKpiRangeValueNullThrowable(
        		getConfig(), t, execInfo, 
                null, getCurrentEvent(), 
                logger, LOGGER_NAME);
	}	
	
	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Accepted_Claims_In_CO_KR_High_34_ES_EndValue_17()", "Exit:"+ret);
		
	return ret;
}
/**
 * Replaces the cached FL bean with the result of kpiAccess.refreshKpiValueTargetRanges, aborting
 * on an access exception or a null result. It does not touch the refresh flag;
 * getK_Total_Accepted_Claims_In_FL clears the flag after this returns.
 */
public void refreshK_Total_Accepted_Claims_In_FL() 
       throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
      {
        String METHOD="refreshK_Total_Accepted_Claims_In_FL() ";
  	
    	if (logger.isLoggable(WsLevel.FINEST)) {
    		logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Total_Accepted_Claims_In_FL() ", "Entry");
    	}

    	// Only the SPI KpiAccessException is caught; other runtime exceptions from the refresh
    	// propagate without going through the handler.
    	try{
    		// The assignment happens only if the call returns, so on an exception the previous
    		// bean value is left in place.
    		K_Total_Accepted_Claims_In_FLKpiBean = kpiAccess.refreshKpiValueTargetRanges(
                K_Total_Accepted_Claims_In_FLKpiBean);
    	}catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // information for reporting the error
    		KPIExecutionInformation execInfo = new KPIExecutionInformation(
    				getKPIContextDefinitionExecutionInformation(),
            				"Total_Accepted_Claims_In_FL",
            				"Total_Accepted_Claims_In_FL");

            // Firstly, get the exception handled according to configuration
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
            		getConfig(), e, execInfo, null, 
            		getCurrentEvent(), 
            		logger, LOGGER_NAME);

            // Then throw the exception that aborts further execution.
            throw new StopFurtherExecutionException(e);

    	}
 
        // A null return is treated like an access failure: the same handler method runs and
        // execution is stopped, so a normal return here always leaves a non-null bean.
        if (K_Total_Accepted_Claims_In_FLKpiBean == null) {
            // information for reporting the error
    		KPIExecutionInformation execInfo = new KPIExecutionInformation(
    				getKPIContextDefinitionExecutionInformation(),
            				"Total_Accepted_Claims_In_FL",
            				"Total_Accepted_Claims_In_FL");

        	// firstly, get the exception handled according to configuration
        	KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
            		getConfig(), e, execInfo, null, 
            		getCurrentEvent(), 
            		logger, LOGGER_NAME);

            // Then throw the exception that aborts further execution.
            throw new StopFurtherExecutionException(e);

        }

    	// Logs the fixed KPI id ".../Total_Accepted_Claims_In_FL" rather than reading it from the
    	// bean.
    	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Total_Accepted_Claims_In_FL() ","Refreshed KPI Bean=/ProcessClaim/Total_Accepted_Claims_In_FL");
    	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Total_Accepted_Claims_In_FL() ", "Exit");

	return;
}
/**
 * Returns the FL KPI's own value, not a range bound, so no range lookup is done; the first call
 * refreshes the bean and clears the flag, and later calls read the cached bean.
 */
public XsDecimal getK_Total_Accepted_Claims_In_FL() 
       throws com.ibm.wbimonitor.server.common.exception.OMRuntimeException
     {
       String METHOD="getK_Total_Accepted_Claims_In_FL()";
  	
	if (logger.isLoggable(WsLevel.FINEST)) {
		logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Accepted_Claims_In_FL()", "Entry");
	}

    	// check for KPI Bean refresh requirement
	if (K_Total_Accepted_Claims_In_FLKpiBeanNeedsRefresh == true) {
		refreshK_Total_Accepted_Claims_In_FL();
        // Cleared only after the refresh succeeds; a refresh that throws leaves it true.
        K_Total_Accepted_Claims_In_FLKpiBeanNeedsRefresh = false;
	}

    XsDecimal ret = null;
	BigDecimal value = null;

	// Safe to dereference here because the refresh aborts on a null bean, provided the flag is
	// still true the first time this runs.
	value = K_Total_Accepted_Claims_In_FLKpiBean.getKpiValue();

	if (value != null) {
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getK_Total_Accepted_Claims_In_FL()","KPI Value received from KPI Bean="+value);
		ret = new XsDecimal(value);
	}
	else {
		// information for reporting the error
    	KPIExecutionInformation execInfo = new KPIExecutionInformation( 
            			getKPIContextDefinitionExecutionInformation(),
                        "Total_Accepted_Claims_In_FL",
                        "Total_Accepted_Claims_In_FL");

    	// Get the exception handled according to configuration
    	KpiAccessException t = new KpiAccessException("KPI value was null");
        // Reports a null KPI value through the value-null handler; execution continues, and if the
        // handler returns, null is returned.
        MCExceptionHandler.handleKpiValueNullThrowable(
        		getConfig(), t, execInfo, 
                null, getCurrentEvent(), 
                logger, LOGGER_NAME);
	}	
	
	if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Total_Accepted_Claims_In_FL()", "Exit:"+ret);
		
	return ret;
}
}
