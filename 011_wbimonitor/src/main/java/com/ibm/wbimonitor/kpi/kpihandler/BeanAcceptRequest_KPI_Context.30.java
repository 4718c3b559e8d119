/*
 * Supplies a KPI context with decimal values read from cached KPI beans: the current value and
 * target of the North Dakota KPI, and the start and end of the warning and attention ranges of the
 * North Carolina KPI. Each KPI has a bean field and a refresh flag. The first getter call for a
 * KPI refreshes its bean and clears the flag, and later calls read the cached bean. Range getters
 * search the bean's range list for a fixed range id, and each BigDecimal found is wrapped in an
 * XsDecimal. A missing bean or range is reported to MCExceptionHandler and stops processing with
 * StopFurtherExecutionException, while a null value is reported and null is returned unless the
 * handler throws.
 */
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
import java.util.List;
import java.util.logging.Logger;

/**
 * Builds every error report from getConfig, getCurrentEvent and
 * getKPIContextDefinitionExecutionInformation, together with the KPI's display name and id written
 * out as literals in each method.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context implements AcceptRequest_KPI_Context {

    /**
     * Shared by all instances; the second argument names the resource bundle this logger uses for
     * its messages.
     */
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");	
    /**
     * Taken from the runtime class, so a subclass logs under its own name; used as the source
     * class only in the FINER value logs.
     */
    private final String CLASSNAME = getClass().getName();
    /**
     * Used as the source class for entry and exit traces and passed to every MCExceptionHandler
     * call, so all reports from this context carry the same prefix.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";

    /**
     * Must be assigned before any getter triggers a refresh, because refresh calls
     * refreshKpiValueTargetRanges on it directly.
     */
    protected KpiAccess kpiAccess = null;

    /******************************************************************
    * 
    * Utility methods to OBTAIN/REFRESH KpiBeans/ScKpiDefinitions
    *
    *****************************************************************/

    private KpiBean K_Inactive_Patient_Ratio_In_NCKpiBean = null;
    /**
     * Starts true so the first NC getter refreshes. The getters set it to false only after the
     * refresh returns, so a refresh that throws leaves it true and the next call tries again.
     */
    private Boolean K_Inactive_Patient_Ratio_In_NCKpiBeanNeedsRefresh = true;
    /**
     * Returns the start of the NC warning range by refreshing the bean on first use, finding the
     * range whose id ends in /warning, and wrapping its start value; for example, a range starting
     * at 0.25 yields an XsDecimal of 0.25.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_NC_KR_Warning_62_KS_StartValue_31() throws OMRuntimeException
    {
        final String METHOD = "getK_Inactive_Patient_Ratio_In_NC_KR_Warning_62_KS_StartValue_31()";

        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME,  "getK_Inactive_Patient_Ratio_In_NC_KR_Warning_62_KS_StartValue_31()", "Entry");

     
        if (K_Inactive_Patient_Ratio_In_NCKpiBeanNeedsRefresh){
            refreshK_Inactive_Patient_Ratio_In_NC(); // refresh
            K_Inactive_Patient_Ratio_In_NCKpiBeanNeedsRefresh = false;
        }
    	// A null list is handled like a list with no matching entry and leads to the missing-range
    	// report below.
    	List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_NCKpiBean.getKpiRangeBeans();
    	KpiRangeBean kpiRangeBean = null;
    	if (kpiRangeBeans != null){
    		for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans){
    			// The whole range id must match exactly; because of the break, the first match
    			// wins and any later entry with the same id is ignored.
    			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_NC/warning")){
    				kpiRangeBean = currentKpiRangeBean;
                    break;
    			}
    		}
    	}

        // The handler receives the KPI id and name plus the range id and name. The throw happens
        // even if the handler returns normally, so callers never get a value from a missing range.
        if (kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "North Carolina Inactive Patients", "Inactive_Patient_ratio_in_NC");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
			throw new StopFurtherExecutionException( e ); // Execution on this data should stop
		}

		XsDecimal ret = null;
        BigDecimal value = null;
        value = kpiRangeBean.getStartValue();

        if ( value != null ) {

	        // The isLoggable guard skips the string concatenation when FINER is off.
	        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_NC_KR_Warning_62_KS_StartValue_31()", "KPI Value received from KPI Bean=" + value);
	        ret = new XsDecimal ( value );

        } else {

            // A null start value is only reported here, unlike a missing range, so if the handler
            // returns normally the method returns null.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "North Carolina Inactive Patients", "Inactive_Patient_ratio_in_NC");

            KpiAccessException e = new KpiAccessException("KPI range value was null");

            MCExceptionHandler.handleKpiRangeValueNullThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
        }

        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME,  "getK_Inactive_Patient_Ratio_In_NC_KR_Warning_62_KS_StartValue_31()", "Exit:" + ret);

        return ret;
     }



    /**
     * Follows the same steps as the warning start getter but reads getEndValue from the same
     * range, so the two calls share a single refresh of the NC bean.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_NC_KR_Warning_62_ES_EndValue_31() throws OMRuntimeException
    {
        final String METHOD = "getK_Inactive_Patient_Ratio_In_NC_KR_Warning_62_ES_EndValue_31()";

        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME,  "getK_Inactive_Patient_Ratio_In_NC_KR_Warning_62_ES_EndValue_31()", "Entry");

     
        if (K_Inactive_Patient_Ratio_In_NCKpiBeanNeedsRefresh){
            refreshK_Inactive_Patient_Ratio_In_NC(); // refresh
            K_Inactive_Patient_Ratio_In_NCKpiBeanNeedsRefresh = false;
        }
    	List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_NCKpiBean.getKpiRangeBeans();
    	KpiRangeBean kpiRangeBean = null;
    	if (kpiRangeBeans != null){
    		for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans){
    			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_NC/warning")){
    				kpiRangeBean = currentKpiRangeBean;
                    break;
    			}
    		}
    	}

        if (kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "North Carolina Inactive Patients", "Inactive_Patient_ratio_in_NC");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
			throw new StopFurtherExecutionException( e ); // Execution on this data should stop
		}

		XsDecimal ret = null;
        BigDecimal value = null;
        // The end value is read from the same KpiRangeBean the start getter finds; nothing here
        // checks that it is greater than the start.
        value = kpiRangeBean.getEndValue();

        if ( value != null ) {

	        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_NC_KR_Warning_62_ES_EndValue_31()", "KPI Value received from KPI Bean=" + value);
	        ret = new XsDecimal ( value );

        } else {

            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "North Carolina Inactive Patients", "Inactive_Patient_ratio_in_NC");

            KpiAccessException e = new KpiAccessException("KPI range value was null");

            MCExceptionHandler.handleKpiRangeValueNullThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
        }

        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME,  "getK_Inactive_Patient_Ratio_In_NC_KR_Warning_62_ES_EndValue_31()", "Exit:" + ret);

        return ret;
     }



    /**
     * Follows the same steps as the warning getters, but matches the id ending in /attention and
     * reports with attention as both the range id and the range name.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_NC_KR_Attention_64_KS_StartValue_32() throws OMRuntimeException
    {
        final String METHOD = "getK_Inactive_Patient_Ratio_In_NC_KR_Attention_64_KS_StartValue_32()";

        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME,  "getK_Inactive_Patient_Ratio_In_NC_KR_Attention_64_KS_StartValue_32()", "Entry");

     
        if (K_Inactive_Patient_Ratio_In_NCKpiBeanNeedsRefresh){
            refreshK_Inactive_Patient_Ratio_In_NC(); // refresh
            K_Inactive_Patient_Ratio_In_NCKpiBeanNeedsRefresh = false;
        }
    	List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_NCKpiBean.getKpiRangeBeans();
    	KpiRangeBean kpiRangeBean = null;
    	if (kpiRangeBeans != null){
    		for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans){
    			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_NC/attention")){
    				kpiRangeBean = currentKpiRangeBean;
                    break;
    			}
    		}
    	}

        if (kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "North Carolina Inactive Patients", "Inactive_Patient_ratio_in_NC");
			// The range id and range name passed here must match the attention path searched
			// above, so the report names the range that was missing.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
			throw new StopFurtherExecutionException( e ); // Execution on this data should stop
		}

		XsDecimal ret = null;
        BigDecimal value = null;
        value = kpiRangeBean.getStartValue();

        if ( value != null ) {

	        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_NC_KR_Attention_64_KS_StartValue_32()", "KPI Value received from KPI Bean=" + value);
	        ret = new XsDecimal ( value );

        } else {

            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "North Carolina Inactive Patients", "Inactive_Patient_ratio_in_NC");

            KpiAccessException e = new KpiAccessException("KPI range value was null");

            MCExceptionHandler.handleKpiRangeValueNullThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
        }

        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME,  "getK_Inactive_Patient_Ratio_In_NC_KR_Attention_64_KS_StartValue_32()", "Exit:" + ret);

        return ret;
     }



    /**
     * Returns the end of the NC attention range. Like the start getter, it throws on a missing
     * range and returns null on a null end value unless the handler throws.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_NC_KR_Attention_64_ES_EndValue_32() throws OMRuntimeException
    {
        final String METHOD = "getK_Inactive_Patient_Ratio_In_NC_KR_Attention_64_ES_EndValue_32()";

        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME,  "getK_Inactive_Patient_Ratio_In_NC_KR_Attention_64_ES_EndValue_32()", "Entry");

     
        if (K_Inactive_Patient_Ratio_In_NCKpiBeanNeedsRefresh){
            refreshK_Inactive_Patient_Ratio_In_NC(); // refresh
            K_Inactive_Patient_Ratio_In_NCKpiBeanNeedsRefresh = false;
        }
    	List<KpiRangeBean> kpiRangeBeans = K_Inactive_Patient_Ratio_In_NCKpiBean.getKpiRangeBeans();
    	KpiRangeBean kpiRangeBean = null;
    	if (kpiRangeBeans != null){
    		for (KpiRangeBean currentKpiRangeBean: kpiRangeBeans){
    			if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Inactive_Patient_ratio_in_NC/attention")){
    				kpiRangeBean = currentKpiRangeBean;
                    break;
    			}
    		}
    	}

        if (kpiRangeBean == null){
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "North Carolina Inactive Patients", "Inactive_Patient_ratio_in_NC");
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
			throw new StopFurtherExecutionException( e ); // Execution on this data should stop
		}

		XsDecimal ret = null;
        BigDecimal value = null;
        value = kpiRangeBean.getEndValue();

        if ( value != null ) {

	        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_NC_KR_Attention_64_ES_EndValue_32()", "KPI Value received from KPI Bean=" + value);
	        ret = new XsDecimal ( value );

        } else {

            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "North Carolina Inactive Patients", "Inactive_Patient_ratio_in_NC");

            KpiAccessException e = new KpiAccessException("KPI range value was null");

            MCExceptionHandler.handleKpiRangeValueNullThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
        }

        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME,  "getK_Inactive_Patient_Ratio_In_NC_KR_Attention_64_ES_EndValue_32()", "Exit:" + ret);

        return ret;
     }




    /**
     * Stays null until the first refresh. That null is what the first refresh passes to
     * refreshKpiValueTargetRanges, and the returned bean then replaces it.
     */
    private KpiBean K_Inactive_Patient_Ratio_In_NDKpiBean = null;
    /**
     * Plays the same role for the ND getters as the NC flag above: it starts true and is cleared
     * only after a refresh returns normally.
     */
    private Boolean K_Inactive_Patient_Ratio_In_NDKpiBeanNeedsRefresh = true;

    /**
     * Replaces the ND bean with the result of refreshKpiValueTargetRanges and, on normal return,
     * leaves the field non-null. It does not read or change the refresh flag, so a direct call
     * fetches the bean again but does not affect the getters' first-use check.
     */
    public void refreshK_Inactive_Patient_Ratio_In_ND() throws OMRuntimeException 
    {
        final String METHOD = "refreshK_Inactive_Patient_Ratio_In_ND() ";

        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        try {

            // Hands over the current bean, which is null on the first call, and keeps whatever
            // comes back; the null check below covers the case where nothing usable is returned.
            K_Inactive_Patient_Ratio_In_NDKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Inactive_Patient_Ratio_In_NDKpiBean);

        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e){

            // This catch takes the SPI's KpiAccessException, a different type from the imported
            // server KpiAccessException. It is reported as a refresh failure and then becomes the
            // cause of the stop exception.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "North Dakota Inactive Patients", "Inactive_Patient_ratio_in_ND");

            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );

            throw new StopFurtherExecutionException( e );
        
        }

        // The getters dereference the bean right after refreshing, so a null result is reported as
        // a refresh failure and stops execution here rather than failing later with a
        // NullPointerException.
        if (K_Inactive_Patient_Ratio_In_NDKpiBean == null){

            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "North Dakota Inactive Patients", "Inactive_Patient_ratio_in_ND");

            KpiAccessException e = new KpiAccessException("KPI Bean was null");

            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );

            throw new StopFurtherExecutionException( e ); // Execution on this data should stop
        }
        else {

            // Logs the full KPI path rather than the bean, so the trace shows which KPI was
            // refreshed without depending on how the bean prints.
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=" + "/HealthcarePayer/Inactive_Patient_ratio_in_ND");

        }

        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");

    }

    /**
     * Returns the ND KPI's current value. After a refresh that returned normally the bean field is
     * non-null, so the read below cannot hit a null bean.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_ND() throws OMRuntimeException
    {
        final String METHOD = "getK_Inactive_Patient_Ratio_In_ND()";

        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME,  "getK_Inactive_Patient_Ratio_In_ND()", "Entry");

     
        if (K_Inactive_Patient_Ratio_In_NDKpiBeanNeedsRefresh){
            refreshK_Inactive_Patient_Ratio_In_ND(); // refresh
            K_Inactive_Patient_Ratio_In_NDKpiBeanNeedsRefresh = false;
        }
        XsDecimal ret = null;
        BigDecimal value = null;
        // getKpiValue gives the KPI's current value, which is separate from the target that the
        // next getter reads from the same bean.
        value = K_Inactive_Patient_Ratio_In_NDKpiBean.getKpiValue();

        if ( value != null ) {

	        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_ND()", "KPI Value received from KPI Bean=" + value);
	        ret = new XsDecimal ( value );

        } else {

            // Reported through the value-null handler. Unlike a missing bean, nothing is thrown
            // here, so the method returns null if the handler returns normally.
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "North Dakota Inactive Patients", "Inactive_Patient_ratio_in_ND");

            KpiAccessException e = new KpiAccessException("KPI value was null");

            MCExceptionHandler.handleKpiValueNullThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
        }

        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME,  "getK_Inactive_Patient_Ratio_In_ND()", "Exit:" + ret);

        return ret;
     }



    /**
     * Reads getTarget from the same cached ND bean, so calling this after
     * getK_Inactive_Patient_Ratio_In_ND does not refresh the bean again.
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_ND_Target_11() throws OMRuntimeException
    {
        final String METHOD = "getK_Inactive_Patient_Ratio_In_ND_Target_11()";

        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME,  "getK_Inactive_Patient_Ratio_In_ND_Target_11()", "Entry");

     
        if (K_Inactive_Patient_Ratio_In_NDKpiBeanNeedsRefresh){
            refreshK_Inactive_Patient_Ratio_In_ND(); // refresh
            K_Inactive_Patient_Ratio_In_NDKpiBeanNeedsRefresh = false;
        }
        XsDecimal ret = null;
        BigDecimal value = null;
        value = K_Inactive_Patient_Ratio_In_NDKpiBean.getTarget();

        if ( value != null ) {

	        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, "getK_Inactive_Patient_Ratio_In_ND_Target_11()", "KPI Value received from KPI Bean=" + value);
	        ret = new XsDecimal ( value );

        } else {

            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "North Dakota Inactive Patients", "Inactive_Patient_ratio_in_ND");

            KpiAccessException e = new KpiAccessException("KPI target value was null");

            // Uses the target-specific null handler, so the report says a target was missing
            // rather than a value; if the handler returns normally, null is returned.
            MCExceptionHandler.handleKpiTargetValueNullThrowable( getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
        }

        if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME,  "getK_Inactive_Patient_Ratio_In_ND_Target_11()", "Exit:" + ret);

        return ret;
     }


}
