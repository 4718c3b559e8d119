/*
 * Serves the current value, target and range start/end values of two KPIs as XsDecimal results,
 * read from KpiBean objects obtained through the KPI access layer. Each KPI has its own cached
 * bean and a Boolean flag. The first getter call for a KPI runs its refresh method and then clears
 * the flag. Later getters for that KPI reuse the same bean, so a value, its target and its ranges
 * come from one snapshot. A missing range bean or a failed or empty refresh is reported to
 * MCExceptionHandler and ends execution with StopFurtherExecutionException. A null value is only
 * reported, and the getter then returns null unless the handler throws.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanClaim_Summary;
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

public class BeanClaim_Summary extends BaseBeanClaim_Summary implements Claim_Summary
{
	/**
	 * Built from the runtime class, so a subclass instance logs its own name in the FINER
	 * messages. LOGGER_NAME is used as the source for entry/exit records and is passed to every
	 * handler call.
	 */
	private final String CLASSNAME = this.getClass().getName();
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary:";
	
	/**
	 * Static, so all instances share one logger; messages resolve through the named resource
	 * bundle.
	 */
	private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.ClaimSummaryMM.20090701164102.kpi.kpihandler.BeanClaim_Summary", "com.ibm.wbimonitor.server.common.runtimeMessages");

	/**
	 * Must be set before the first Total_Claims_Amount getter runs, because
	 * refreshK_Total_Claims_Amount calls it without a null check.
	 */
	protected KpiAccess kpiAccess = null;

	/**
	 * Cached bean for the home-insurance paid-claims KPI, read by the three range getters below.
	 * Its flag starts true so the first of those getters runs the refresh.
	 */
	private KpiBean K_Total_Paid_Claims_Of_Home_InsuranceKpiBean = null;
	private Boolean K_Total_Paid_Claims_Of_Home_InsuranceKpiBeanNeedsRefresh = true;
	/**
	 * Cached bean for the Total_Claims_Amount KPI, replaced by refreshK_Total_Claims_Amount. Its
	 * flag starts true, so whichever getter runs first triggers that refresh.
	 */
	private KpiBean K_Total_Claims_AmountKpiBean = null;
	private Boolean K_Total_Claims_AmountKpiBeanNeedsRefresh = true;

	/**
	 * Returns the end value of the "Acceptable" range of the home-insurance paid-claims KPI.
	 */
	public XsDecimal getK_Total_Paid_Claims_Of_Home_Insurance_KR_Acceptable_38_ES_EndValue_19()
		throws OMRuntimeException
    {
        final String METHOD = "getK_Total_Paid_Claims_Of_Home_Insurance_KR_Acceptable_38_ES_EndValue_19()";

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		// The flag is cleared only after the refresh returns. If the refresh throws, the flag
		// stays true and the next getter tries again. Once the flag is cleared, none of these
		// getters refreshes again.
		if (K_Total_Paid_Claims_Of_Home_InsuranceKpiBeanNeedsRefresh == true)
        {
        	refreshK_Total_Paid_Claims_Of_Home_Insurance();
            K_Total_Paid_Claims_Of_Home_InsuranceKpiBeanNeedsRefresh = false;
        }

        // Get list of KPI Range Beans
        List<KpiRangeBean> kpiRangeBeans = K_Total_Paid_Claims_Of_Home_InsuranceKpiBean.getKpiRangeBeans();
        
        // Now identify the appropriate KPI Range Bean based on the ID
        KpiRangeBean kpiRangeBean = null;
        // A null range list is handled like a list with no matching id: both lead to the failure
        // branch below.
        if ( kpiRangeBeans!=null )
        {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
            {
                // The id must match exactly and case-sensitively, and the first match wins. For
                // example, a list holding only ".../Warning" leaves kpiRangeBean null here.
                if (currentKpiRangeBean.getKpiRangeId().
                   equals("/ClaimSummaryMM/Total_Paid_Claims_of_Home_Insurance/Acceptable"))
                {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // The handler records the failure with the KPI and range names, and the throw then stops
        // further execution whatever the handler does.
        if ( kpiRangeBean == null )
        {
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
        			getKPIContextDefinitionExecutionInformation(), "Total Paid Home Claims", "Total_Paid_Claims_of_Home_Insurance");
        	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Acceptable", "Acceptable");
        	KpiAccessException e1 = new KpiAccessException("KPI Range Bean was null");  
        	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e1, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
        	throw new StopFurtherExecutionException(e1);
        }

        // Otherwise, then get KPI Range Value and return it
        XsDecimal ret = null;
        BigDecimal value = null;

		value = kpiRangeBean.getEndValue();
		// A missing end value is not fatal here. The null-value handler is told, and if it returns
		// normally, ret stays null and null is returned.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); 
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total Paid Home Claims", "Total_Paid_Claims_of_Home_Insurance");
			KpiAccessException e1 = new KpiAccessException("KPI range value was null");  
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e1, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
        return ret;
    }


	/**
	 * Returns the start value of the "Warning" range of the home-insurance paid-claims KPI, using
	 * the same refresh-once and lookup steps as the Acceptable getter.
	 */
	public XsDecimal getK_Total_Paid_Claims_Of_Home_Insurance_KR_Warning_40_KS_StartValue_20()
		throws OMRuntimeException
    {
        final String METHOD = "getK_Total_Paid_Claims_Of_Home_Insurance_KR_Warning_40_KS_StartValue_20()";

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Total_Paid_Claims_Of_Home_InsuranceKpiBeanNeedsRefresh == true)
        {
        	refreshK_Total_Paid_Claims_Of_Home_Insurance();
            K_Total_Paid_Claims_Of_Home_InsuranceKpiBeanNeedsRefresh = false;
        }

        // Get list of KPI Range Beans
        List<KpiRangeBean> kpiRangeBeans = K_Total_Paid_Claims_Of_Home_InsuranceKpiBean.getKpiRangeBeans();
        
        // Now identify the appropriate KPI Range Bean based on the ID
        KpiRangeBean kpiRangeBean = null;
        if ( kpiRangeBeans!=null )
        {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
            {
                // Each range getter repeats this linear scan; nothing caches the range bean found.
                if (currentKpiRangeBean.getKpiRangeId().
                   equals("/ClaimSummaryMM/Total_Paid_Claims_of_Home_Insurance/Warning"))
                {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        if ( kpiRangeBean == null )
        {
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
        			getKPIContextDefinitionExecutionInformation(), "Total Paid Home Claims", "Total_Paid_Claims_of_Home_Insurance");
        	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Warning", "Warning");
        	KpiAccessException e1 = new KpiAccessException("KPI Range Bean was null");  
        	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e1, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
        	throw new StopFurtherExecutionException(e1);
        }

        // Otherwise, then get KPI Range Value and return it
        XsDecimal ret = null;
        BigDecimal value = null;

		// This Warning getter reads the start value, while the next one reads the end value of the
		// same range bean. For example, a range from 100 to 500 yields 100 here.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); 
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total Paid Home Claims", "Total_Paid_Claims_of_Home_Insurance");
			KpiAccessException e1 = new KpiAccessException("KPI range value was null");  
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e1, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
        return ret;
    }


	/**
	 * Returns the end value of the "Warning" range; with the 100-to-500 example it yields 500.
	 */
	public XsDecimal getK_Total_Paid_Claims_Of_Home_Insurance_KR_Warning_40_ES_EndValue_20()
		throws OMRuntimeException
    {
        final String METHOD = "getK_Total_Paid_Claims_Of_Home_Insurance_KR_Warning_40_ES_EndValue_20()";

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Total_Paid_Claims_Of_Home_InsuranceKpiBeanNeedsRefresh == true)
        {
        	refreshK_Total_Paid_Claims_Of_Home_Insurance();
            K_Total_Paid_Claims_Of_Home_InsuranceKpiBeanNeedsRefresh = false;
        }

        // Get list of KPI Range Beans
        List<KpiRangeBean> kpiRangeBeans = K_Total_Paid_Claims_Of_Home_InsuranceKpiBean.getKpiRangeBeans();
        
        // Now identify the appropriate KPI Range Bean based on the ID
        KpiRangeBean kpiRangeBean = null;
        if ( kpiRangeBeans!=null )
        {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
            {
                if (currentKpiRangeBean.getKpiRangeId().
                   equals("/ClaimSummaryMM/Total_Paid_Claims_of_Home_Insurance/Warning"))
                {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        if ( kpiRangeBean == null )
        {
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
        			getKPIContextDefinitionExecutionInformation(), "Total Paid Home Claims", "Total_Paid_Claims_of_Home_Insurance");
        	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Warning", "Warning");
        	KpiAccessException e1 = new KpiAccessException("KPI Range Bean was null");  
        	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e1, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
        	throw new StopFurtherExecutionException(e1);
        }

        // Otherwise, then get KPI Range Value and return it
        XsDecimal ret = null;
        BigDecimal value = null;

		// The end value is read from the same range bean as the start value above, so both
		// boundaries come from one refreshed snapshot.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); 
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total Paid Home Claims", "Total_Paid_Claims_of_Home_Insurance");
			KpiAccessException e1 = new KpiAccessException("KPI range value was null");  
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e1, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
        return ret;
    }

	
	/**
	 * Reloads the Total_Claims_Amount bean through kpiAccess. It either leaves a non-null bean in
	 * the field or throws StopFurtherExecutionException.
	 */
	public void refreshK_Total_Claims_Amount()
		throws OMRuntimeException
    {
		
		final String METHOD = "refreshK_Total_Claims_Amount() ";

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		try
		{
			// The current bean is passed in and the returned bean replaces it. The SPI's checked
			// KpiAccessException is a different class from the one imported above, which is why it
			// is caught by its full name.
			K_Total_Claims_AmountKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_Claims_AmountKpiBean);
		}
		catch(com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total Claims Amount", "Total_Claims_Amount");
			// The refresh-failure handler gets the SPI exception itself. The throw after it wraps
			// the same exception, so the cause is kept.
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}
		
		// The access layer returning null counts as a refresh failure too, so the getters can
		// dereference the bean without their own null checks.
		if (K_Total_Claims_AmountKpiBean==null)
		{
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total Claims Amount", "Total_Claims_Amount");
			KpiAccessException e1 = new KpiAccessException("KPI Bean was null");  
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e1, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e1);
		}
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/ClaimSummaryMM/Total_Claims_Amount");
		}
		
		
		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
		}
    }

    /**
     * Returns the current value of Total_Claims_Amount. On the first call it refreshes the bean,
     * which the target and range getters then share.
     */
    public XsDecimal getK_Total_Claims_Amount()
         throws OMRuntimeException
    {
        final String METHOD = "getK_Total_Claims_Amount()";

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Total_Claims_AmountKpiBeanNeedsRefresh == true)
        {
            refreshK_Total_Claims_Amount();
            K_Total_Claims_AmountKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        
		// This dereference relies on the refresh above having stored a non-null bean, which
		// refreshK_Total_Claims_Amount guarantees by throwing otherwise.
		value = K_Total_Claims_AmountKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); 
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total Claims Amount", "Total_Claims_Amount");
			KpiAccessException e1 = new KpiAccessException("KPI value was null");  
			// A null KPI value is reported through a separate handler entry from target and range
			// nulls, and the method returns null unless that handler throws.
			MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e1, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
        return ret;
     }

    /**
     * Returns the target of Total_Claims_Amount. If getK_Total_Claims_Amount ran first, no refresh
     * happens here and the target comes from the bean that produced that value.
     */
    public XsDecimal getK_Total_Claims_Amount_Target_4()
         throws OMRuntimeException
    {
        final String METHOD = "getK_Total_Claims_Amount_Target_4()";

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Total_Claims_AmountKpiBeanNeedsRefresh == true)
        {
            refreshK_Total_Claims_Amount();
            K_Total_Claims_AmountKpiBeanNeedsRefresh = false;
        }

        XsDecimal ret = null;
        BigDecimal value = null;
        
		value = K_Total_Claims_AmountKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); 
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total Claims Amount", "Total_Claims_Amount");
			KpiAccessException e = new KpiAccessException("KPI target value was null");  
			// A null target goes through the target-specific handler. The method does not throw
			// itself, so callers can receive null.
			MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
        return ret;
     }
    
    /**
     * Returns the start value of the "Acceptable" range of Total_Claims_Amount, searching the list
     * of the shared bean by its full range id.
     */
    public XsDecimal getK_Total_Claims_Amount_KR_Acceptable_42_KS_StartValue_21()
		throws OMRuntimeException
    {
        final String METHOD = "getK_Total_Claims_Amount_KR_Acceptable_42_KS_StartValue_21()";

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

		if (K_Total_Claims_AmountKpiBeanNeedsRefresh == true)
        {
            refreshK_Total_Claims_Amount();
            K_Total_Claims_AmountKpiBeanNeedsRefresh = false;
        }

        // Get list of KPI Range Beans
        List<KpiRangeBean> kpiRangeBeans = K_Total_Claims_AmountKpiBean.getKpiRangeBeans();
        
        // Now identify the appropriate KPI Range Bean based on the ID
        KpiRangeBean kpiRangeBean = null;
        // A null or empty list, or a list without this id, all end in the failure branch below.
        if ( kpiRangeBeans!=null )
        {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans)
            {
                if (currentKpiRangeBean.getKpiRangeId().
                   equals("/ClaimSummaryMM/Total_Claims_Amount/Acceptable"))
                {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // Unlike a null value, a missing range bean always stops execution, after the handler has
        // been given the KPI and range identity.
        if ( kpiRangeBean == null )
        {
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
        			getKPIContextDefinitionExecutionInformation(), "Total Claims Amount", "Total_Claims_Amount");
        	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "Acceptable", "Acceptable");
        	KpiAccessException e1 = new KpiAccessException("KPI Range Bean was null");  
        	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e1, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
        	throw new StopFurtherExecutionException(e1);
        }

        // Otherwise, then get KPI Range Value and return it
        XsDecimal ret = null;
        BigDecimal value = null;

		// If the range exists but has no start value, the handler is called and null is returned
		// unless that handler throws.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)){
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value); 
			}
			ret = new XsDecimal(value);
		} else {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					getKPIContextDefinitionExecutionInformation(), "Total Claims Amount", "Total_Claims_Amount");
			KpiAccessException e1 = new KpiAccessException("KPI range value was null");  
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e1, execInfo, null, this.getCurrentEvent(), logger, LOGGER_NAME);
		}
		

		if (logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
        return ret;
    }
}
