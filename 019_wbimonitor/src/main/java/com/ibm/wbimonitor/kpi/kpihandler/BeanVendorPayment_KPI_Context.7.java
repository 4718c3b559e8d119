/*
 * Serves the target and range boundary values of the average payment amount KPI as XsDecimal
 * values, all read from one lazily loaded KpiBean. Each getter first refreshes that shared bean if
 * the shared flag asks for it. It then reads either the bean's target or one KpiRangeBean, picked
 * out of the bean's range list by a fixed range ID. A non-null BigDecimal is wrapped and returned.
 * A null value, or a range ID not in the list, goes to MCExceptionHandler along with execution
 * information that names the KPI and the range.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanVendorPayment_KPI_Context;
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
 * Holds one cached KpiBean per instance, so the target getter and every range getter read from the
 * same bean after the first refresh.
 */
public class BeanVendorPayment_KPI_Context extends BaseBeanVendorPayment_KPI_Context 
implements VendorPayment_KPI_Context {

    //Trace logging
    private final String CLASSNAME = ((Object) this).getClass().getName();
    /**
     * Source-class label for the entry and exit trace lines, which therefore differ from the FINER
     * lines that use CLASSNAME.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.kpi.kpihandler.BeanVendorPayment_KPI_Context:";
    /**
     * Shared by all instances; the second argument names the resource bundle that
     * java.util.logging uses to localise message keys.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.CorporatePaymentsMM.20090630145701.kpi.kpihandler.BeanVendorPayment_KPI_Context",
            "com.ibm.wbimonitor.server.common.runtimeMessages");

    /**
     * Starts null and is dereferenced directly after the refresh check, so the refresh step must
     * leave it non-null before any getter reads from it.
     */
    private KpiBean K_Average_Payment_AmountKpiBean = null;
    /**
     * Begins true, so whichever getter runs first triggers the refresh; that getter then sets it
     * to false, and later getters reuse the cached bean without reloading.
     */
    private Boolean K_Average_Payment_AmountKpiBeanNeedsRefresh = true;

    /**
     * Returns the KPI target; on a null target it passes only KPI-level execution information to
     * the handler, since no range is involved.
     */
    public XsDecimal getK_Average_Payment_Amount_Target_1() throws OMRuntimeException {
        final String METHOD = "getK_Average_Payment_Amount_Target_1()";
         
        // The level check avoids building the trace message when FINEST is off; every getter
        // brackets its work with matching Entry and Exit traces.
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        // Refresh comes before any read of the bean, and the flag is cleared only after
        // refreshLoading returns. If the refresh throws, the flag stays true and the next getter
        // tries again.
        if (K_Average_Payment_AmountKpiBeanNeedsRefresh) {
        	this.refreshK_Average_Payment_Amount();
        	K_Average_Payment_AmountKpiBeanNeedsRefresh = false;
        }

		XsDecimal ret = null;
		BigDecimal	value = null;
		
		
		// A null here is not a failure of the lookup itself; it is reported through the handler
		// below instead of being wrapped.
		value = K_Average_Payment_AmountKpiBean.getTarget();
    

		// A null value would otherwise fail inside the XsDecimal constructor, so it takes the
		// handler branch instead.
		if (value != null) 
		{
	         
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			
			// Wraps the BigDecimal unchanged, with no scaling or rounding in this method.
			ret = new XsDecimal(value);
		}
		else {

			
			// The display name and the ID identify the KPI in whatever the handler reports.
			KPIExecutionInformation execInfo = new KPIExecutionInformation (
				this.getKPIContextDefinitionExecutionInformation(),
				"Average Payment Amount (USD)",
				"Average_Payment_Amount");
			KpiAccessException e = new KpiAccessException("KPI target value was null");

      // No throw follows this call. If the handler returns normally, ret stays null and the method
      // returns null.
      MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
      
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
			
		}
		 
		// Either the wrapped target or null, as described above.
		return ret;
		}
 
    /**
     * Start value of the Low_Range range. Unlike the target getter, it needs a matching
     * KpiRangeBean before it can read a value.
     */
    public XsDecimal getK_Average_Payment_Amount_KR_Low_Range_4_KS_StartValue_2() throws OMRuntimeException {
        final String METHOD = "getK_Average_Payment_Amount_KR_Low_Range_4_KS_StartValue_2()";
         
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        if (K_Average_Payment_AmountKpiBeanNeedsRefresh) {
        	this.refreshK_Average_Payment_Amount();
        	K_Average_Payment_AmountKpiBeanNeedsRefresh = false;
        }

		// The range list of the shared bean; it may be null, which the check below treats the same
		// as an empty list.
		List<KpiRangeBean> kpiRangeBeans = K_Average_Payment_AmountKpiBean.getKpiRangeBeans();
		
		KpiRangeBean kpiRangeBean = null;
		
		
		
		// With a null list the loop is skipped, kpiRangeBean stays null, and the missing-range
		// path runs.
		if (kpiRangeBeans != null) {
			KpiRangeBean currentKpiRangeBean;
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// Compares the full range ID path exactly. The first match ends the scan, so a
				// duplicate ID later in the list is ignored. For example, with a list of
				// [Medium_Range, Low_Range], the second element matches here.
				if (currentKpiRangeBean.getKpiRangeId().equals("/CorporatePaymentsMM/Average_Payment_Amount/Low_Range")) 
				{
				
					//The KPI Range ID has been found: assign to the KPI Range Bean object
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		// Reached when the list is null, empty, or holds no entry with this ID. For a list of only
		// [High_Range], a Low_Range request ends up here.
		if (kpiRangeBean == null) 
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation (
				this.getKPIContextDefinitionExecutionInformation(),
				"Average Payment Amount (USD)",
				"Average_Payment_Amount");
			// Wraps the KPI information with the range's display name and ID, so the report names
			// both the KPI and the missing range.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
				kpiExecInfo,
				"Low Range",
				"Low_Range");
			//Construct the KPI value exception object for reporting
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			
			//Now call the handler method to handle the throwable
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
      
			// Thrown whatever the handler did, so a caller never gets a value for a range that
			// could not be found.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal	value = null;
		
		
		// Only the start bound is read here; the end bound has its own getter, which repeats the
		// same lookup.
		value = kpiRangeBean.getStartValue();
    

		if (value != null) 
		{
	         
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			
			ret = new XsDecimal(value);
		}
		else {

			
			KPIExecutionInformation execInfo = new KPIExecutionInformation (
				this.getKPIContextDefinitionExecutionInformation(),
				"Average Payment Amount (USD)",
				"Average_Payment_Amount");
			KpiAccessException e = new KpiAccessException("KPI range value was null");

      // Only KPI-level information is passed for a null bound, not the range-level wrapper used
      // for a missing range. If the handler returns, null is returned.
      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
      
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
			
		}
		 
		// The wrapped start value, or null after a null start value was handled.
		return ret;
		}
    /**
     * End value of the Low_Range range. It repeats the same refresh, lookup and missing-range
     * handling as the start-value getter and differs only in reading getEndValue.
     */
    public XsDecimal getK_Average_Payment_Amount_KR_Low_Range_4_ES_EndValue_2() throws OMRuntimeException {
        final String METHOD = "getK_Average_Payment_Amount_KR_Low_Range_4_ES_EndValue_2()";
         
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        if (K_Average_Payment_AmountKpiBeanNeedsRefresh) {
        	this.refreshK_Average_Payment_Amount();
        	K_Average_Payment_AmountKpiBeanNeedsRefresh = false;
        }

		List<KpiRangeBean> kpiRangeBeans = K_Average_Payment_AmountKpiBean.getKpiRangeBeans();
		
		KpiRangeBean kpiRangeBean = null;
		
		
		
		if (kpiRangeBeans != null) {
			KpiRangeBean currentKpiRangeBean;
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// Same exact-match rule on the Low_Range ID; the list is scanned again on each
				// call rather than cached.
				if (currentKpiRangeBean.getKpiRangeId().equals("/CorporatePaymentsMM/Average_Payment_Amount/Low_Range")) 
				{
				
					//The KPI Range ID has been found: assign to the KPI Range Bean object
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) 
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation (
				this.getKPIContextDefinitionExecutionInformation(),
				"Average Payment Amount (USD)",
				"Average_Payment_Amount");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
				kpiExecInfo,
				"Low Range",
				"Low_Range");
			//Construct the KPI value exception object for reporting
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			
			//Now call the handler method to handle the throwable
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
      
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal	value = null;
		
		
		// The end bound may be null even when the range itself exists; that case goes to the
		// range-value handler below.
		value = kpiRangeBean.getEndValue();
    

		if (value != null) 
		{
	         
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			
			ret = new XsDecimal(value);
		}
		else {

			
			KPIExecutionInformation execInfo = new KPIExecutionInformation (
				this.getKPIContextDefinitionExecutionInformation(),
				"Average Payment Amount (USD)",
				"Average_Payment_Amount");
			KpiAccessException e = new KpiAccessException("KPI range value was null");

      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
      
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
			
		}
		 
		return ret;
		}
    /**
     * Start value of the Medium_Range range, found by its own ID with the same first-match scan.
     */
    public XsDecimal getK_Average_Payment_Amount_KR_Medium_Range_KS_StartValue_3() throws OMRuntimeException {
        final String METHOD = "getK_Average_Payment_Amount_KR_Medium_Range_KS_StartValue_3()";
         
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        if (K_Average_Payment_AmountKpiBeanNeedsRefresh) {
        	this.refreshK_Average_Payment_Amount();
        	K_Average_Payment_AmountKpiBeanNeedsRefresh = false;
        }

		List<KpiRangeBean> kpiRangeBeans = K_Average_Payment_AmountKpiBean.getKpiRangeBeans();
		
		KpiRangeBean kpiRangeBean = null;
		
		
		
		if (kpiRangeBeans != null) {
			KpiRangeBean currentKpiRangeBean;
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// If this ID is absent, the handler gets Medium Range as the range name, and
				// StopFurtherExecutionException is thrown.
				if (currentKpiRangeBean.getKpiRangeId().equals("/CorporatePaymentsMM/Average_Payment_Amount/Medium_Range")) 
				{
				
					//The KPI Range ID has been found: assign to the KPI Range Bean object
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) 
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation (
				this.getKPIContextDefinitionExecutionInformation(),
				"Average Payment Amount (USD)",
				"Average_Payment_Amount");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
				kpiExecInfo,
				"Medium Range",
				"Medium_Range");
			//Construct the KPI value exception object for reporting
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			
			//Now call the handler method to handle the throwable
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
      
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal	value = null;
		
		
		value = kpiRangeBean.getStartValue();
    

		if (value != null) 
		{
	         
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			
			ret = new XsDecimal(value);
		}
		else {

			
			KPIExecutionInformation execInfo = new KPIExecutionInformation (
				this.getKPIContextDefinitionExecutionInformation(),
				"Average Payment Amount (USD)",
				"Average_Payment_Amount");
			KpiAccessException e = new KpiAccessException("KPI range value was null");

      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
      
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
			
		}
		 
		return ret;
		}
    /**
     * End value of the Medium_Range range. If both bounds are needed, two calls mean two scans of
     * the same list.
     */
    public XsDecimal getK_Average_Payment_Amount_KR_Medium_Range_ES_EndValue_3() throws OMRuntimeException {
        final String METHOD = "getK_Average_Payment_Amount_KR_Medium_Range_ES_EndValue_3()";
         
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        if (K_Average_Payment_AmountKpiBeanNeedsRefresh) {
        	this.refreshK_Average_Payment_Amount();
        	K_Average_Payment_AmountKpiBeanNeedsRefresh = false;
        }

		List<KpiRangeBean> kpiRangeBeans = K_Average_Payment_AmountKpiBean.getKpiRangeBeans();
		
		KpiRangeBean kpiRangeBean = null;
		
		
		
		if (kpiRangeBeans != null) {
			KpiRangeBean currentKpiRangeBean;
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				currentKpiRangeBean = (KpiRangeBean) iterator.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/CorporatePaymentsMM/Average_Payment_Amount/Medium_Range")) 
				{
				
					//The KPI Range ID has been found: assign to the KPI Range Bean object
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) 
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation (
				this.getKPIContextDefinitionExecutionInformation(),
				"Average Payment Amount (USD)",
				"Average_Payment_Amount");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
				kpiExecInfo,
				"Medium Range",
				"Medium_Range");
			//Construct the KPI value exception object for reporting
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			
			//Now call the handler method to handle the throwable
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
      
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal	value = null;
		
		
		// A null end bound is reported with KPI-level information only, and the call then returns
		// null if the handler returns.
		value = kpiRangeBean.getEndValue();
    

		if (value != null) 
		{
	         
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			
			ret = new XsDecimal(value);
		}
		else {

			
			KPIExecutionInformation execInfo = new KPIExecutionInformation (
				this.getKPIContextDefinitionExecutionInformation(),
				"Average Payment Amount (USD)",
				"Average_Payment_Amount");
			KpiAccessException e = new KpiAccessException("KPI range value was null");

      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
      
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
			
		}
		 
		return ret;
		}
    /**
     * Start value of the High_Range range; no getter here reads the High_Range end value.
     */
    public XsDecimal getK_Average_Payment_Amount_KR_High_Range_KS_StartValue_4() throws OMRuntimeException {
        final String METHOD = "getK_Average_Payment_Amount_KR_High_Range_KS_StartValue_4()";
         
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }
        if (K_Average_Payment_AmountKpiBeanNeedsRefresh) {
        	this.refreshK_Average_Payment_Amount();
        	K_Average_Payment_AmountKpiBeanNeedsRefresh = false;
        }

		List<KpiRangeBean> kpiRangeBeans = K_Average_Payment_AmountKpiBean.getKpiRangeBeans();
		
		KpiRangeBean kpiRangeBean = null;
		
		
		
		if (kpiRangeBeans != null) {
			KpiRangeBean currentKpiRangeBean;
			for (Iterator iterator = kpiRangeBeans.iterator(); iterator.hasNext();) {
				currentKpiRangeBean = (KpiRangeBean) iterator.next();
				// Exact match on the High_Range ID. For a list of [Low_Range, Medium_Range,
				// High_Range], the scan checks all three before matching the last one.
				if (currentKpiRangeBean.getKpiRangeId().equals("/CorporatePaymentsMM/Average_Payment_Amount/High_Range")) 
				{
				
					//The KPI Range ID has been found: assign to the KPI Range Bean object
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}

		if (kpiRangeBean == null) 
		{
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation (
				this.getKPIContextDefinitionExecutionInformation(),
				"Average Payment Amount (USD)",
				"Average_Payment_Amount");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
				kpiExecInfo,
				"High Range",
				"High_Range");
			//Construct the KPI value exception object for reporting
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			
			//Now call the handler method to handle the throwable
      MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
      
			// As in the other range getters, execution stops here after the handler is told about
			// the missing range.
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal	value = null;
		
		
		value = kpiRangeBean.getStartValue();
    

		if (value != null) 
		{
	         
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value);
			}
			
			ret = new XsDecimal(value);
		}
		else {

			
			KPIExecutionInformation execInfo = new KPIExecutionInformation (
				this.getKPIContextDefinitionExecutionInformation(),
				"Average Payment Amount (USD)",
				"Average_Payment_Amount");
			KpiAccessException e = new KpiAccessException("KPI range value was null");

      MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
      
		}

		if (logger.isLoggable(WsLevel.FINEST)) {
			
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:"+ret);
			
		}
		 
		// The wrapped High_Range start value, or null when the start value was null and the
		// handler returned.
		return ret;
		}
   


}
