/*
 * Exposes the current value, target and range bounds of two KPIs, an average elapsed duration and
 * a Texas request ratio, as XsDuration or XsDecimal objects. Each KPI has one cached KpiBean and a
 * needs-refresh flag. The first getter call for a KPI refreshes the bean and clears the flag, and
 * later calls on the same instance reuse the cached bean. Range getters search the bean's range
 * list for a fixed range id. A missing bean or range is reported to MCExceptionHandler and then
 * ends evaluation with StopFurtherExecutionException, while a null value is reported and the
 * getter returns null if the handler returns.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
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
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Every getter follows the same order: log entry at FINEST, refresh if flagged, read one
 * BigDecimal from the cached bean or one of its range beans, wrap it, log exit. Error paths pass
 * getConfig(), getCurrentEvent(), the logger and LOGGER_NAME to MCExceptionHandler.
 */
public class BeanHealthcarePayer_Transaction_KPI_Context
        extends BaseBeanHealthcarePayer_Transaction_KPI_Context
        implements HealthcarePayer_Transaction_KPI_Context
{

    /*
     *  ==================================================================================
     *   CLASS 
     *  ==================================================================================
     */

        private final String CLASSNAME = getClass().getName();
        /**
         * Used as the source-class argument for the FINEST entry/exit logs and the error handlers,
         * while CLASSNAME, the runtime class name, is used for the FINER value traces; the two
         * strings differ, so a log filter on one will not match the other.
         */
        private  String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";

        /**
         * One logger is shared by all instances. The second argument names the resource bundle
         * used to resolve message keys; the logger is also passed to MCExceptionHandler in every
         * error path.
         */
        private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context",
        	"com.ibm.wbimonitor.server.common.runtimeMessages");        


    /*
     *  ==================================================================================
     *   KPI ACCESS
     *  ==================================================================================
     */

        protected KpiAccess kpiAccess = null;
        

    /*
     *  ==================================================================================
     *   GETTERS, REFRESH & METHODS FOR KPI Average Elapsed Time of Benefits and 
     *   Eligibility Transaction 
     *  ==================================================================================
     */

        private KpiBean K_Average_Elapsed_Duration_Of_TransactionKpiBean = null;
        /**
         * Starts true; the getters here only ever clear it, and only after the refresh returns
         * normally.
         */
        private Boolean K_Average_Elapsed_Duration_Of_TransactionKpiBeanNeedsRefresh = true;

        /**
         * Returns the end of the attention range of the average elapsed duration KPI as an
         * XsDuration, refreshing the KPI bean on first use.
         */
        public XsDuration getK_Average_Elapsed_Duration_Of_Transaction_KR_Attention_1054_ES_EndValue_527() throws OMRuntimeException
        {
		    final String METHOD = "getK_Average_Elapsed_Duration_Of_Transaction_KR_Attention_1054_ES_EndValue_527()";
		    if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Average_Elapsed_Duration_Of_Transaction_KR_Attention_1054_ES_EndValue_527()", "Entry");

            // The refresh runs before the flag is cleared, so if the refresh throws, the flag
            // stays true and the next call refreshes again instead of reading a stale or null
            // bean.
            if(K_Average_Elapsed_Duration_Of_TransactionKpiBeanNeedsRefresh)
            {
                refreshK_Average_Elapsed_Duration_Of_Transaction();
                K_Average_Elapsed_Duration_Of_TransactionKpiBeanNeedsRefresh = false;	
            }

            // Range beans are matched by exact id string. A null list is treated like a list with
            // no match, and if an id occurs twice the first entry wins.
            List<KpiRangeBean> kpiRangeBeans = K_Average_Elapsed_Duration_Of_TransactionKpiBean.getKpiRangeBeans();
            KpiRangeBean kpiRangeBean = null;
            if (kpiRangeBeans != null) 
            {
                for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) 
                {
                    if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Average_Elapsed_Duration_of_transaction/attention"))
                    {
                        kpiRangeBean = currentKpiRangeBean;
                        break;
                    }
                }
            }

            // A missing range is fatal: the handler is told which KPI and which range failed, then
            // StopFurtherExecutionException ends evaluation, so kpiRangeBean is never dereferenced
            // while null below.
            if(kpiRangeBean == null)
	    { 
	        KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Average Elapsed Time of Benefits and Eligibility Transaction","Average_Elapsed_Duration_of_transaction" ); 
	        KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "attention", "attention");
                KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
                MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
                throw new StopFurtherExecutionException(e);
            }

            XsDuration ret = null;
            BigDecimal value = null;
            value = kpiRangeBean.getEndValue();
            if(value != null){
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER, CLASSNAME, "getK_Average_Elapsed_Duration_Of_Transaction_KR_Attention_1054_ES_EndValue_527()", "KPI Value received from KPI Bean=" + value);
                } 
		        // BigDecimal.longValue drops any fractional part, so an end value of 1500.9 builds
		        // a duration from 1500. A value outside the long range keeps only its low-order 64
		        // bits.
		        ret = new XsDuration(value.longValue());
            } else
	        { 
	        	    // A null end value is reported but not thrown here; unless the handler throws,
	        	    // ret stays null and the caller receives null. Unlike the missing-range path,
	        	    // this execution info names only the KPI, not the range.
	        	    KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Average Elapsed Time of Benefits and Eligibility Transaction","Average_Elapsed_Duration_of_transaction" ); 
			    KpiAccessException e = new KpiAccessException("KPI range value was null");
                    	MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
            }

	    if ( logger.isLoggable(WsLevel.FINEST) )
	    { logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Average_Elapsed_Duration_Of_Transaction_KR_Attention_1054_ES_EndValue_527()", "Exit:" + ret); }
                    // Null only when the end value was null and the handler returned normally.
                    return ret;
               }   

                 

    /*
     *  ==================================================================================
     *   GETTERS, REFRESH & METHODS FOR KPI Texas Requests 
     *  ==================================================================================
     */

		private KpiBean K_Request_Ratio_In_TXKpiBean = null;
		/**
		 * Shared by the value, target and range getters below, so whichever of them runs first
		 * performs the one refresh for all of them.
		 */
		private Boolean K_Request_Ratio_In_TXKpiBeanNeedsRefresh = true;	

		/**
		 * Reloads the Request_ratio_in_TX bean through kpiAccess, passing in the current bean
		 * (null on the first call) and replacing the field with the result. kpiAccess starts as
		 * null and is called directly, so it must be assigned before any getter of this KPI runs.
		 */
		public void refreshK_Request_Ratio_In_TX() throws OMRuntimeException
                {
			final String METHOD = "refreshK_Request_Ratio_In_TX() ";
			if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Request_Ratio_In_TX() ", "Entry");
			// An SPI access failure is reported with this KPI's execution info and rethrown
			// wrapped in StopFurtherExecutionException; because the assignment never completes,
			// the previously cached bean is left in place.
			try
			{ K_Request_Ratio_In_TXKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Request_Ratio_In_TXKpiBean); }
			catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e)
			{ 
		            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Texas Requests","Request_ratio_in_TX"); 
		            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo,null,getCurrentEvent(),logger,LOGGER_NAME); 
                            throw new StopFurtherExecutionException(e); 
			}
		
			// A refresh that returns null is treated like a failed one, so every getter that
			// continues after a refresh can dereference the bean without a null check.
			if ( null == K_Request_Ratio_In_TXKpiBean )
			{
				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Texas Requests","Request_ratio_in_TX"); 
		            	KpiAccessException e = new KpiAccessException("KPI Bean was null"); 
	            		MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo,null,getCurrentEvent(),logger,LOGGER_NAME); 
				throw new StopFurtherExecutionException(e);	
			}		
		
		        if ( logger.isLoggable(WsLevel.FINER) )
		        { logger.logp(WsLevel.FINER, CLASSNAME, "refreshK_Request_Ratio_In_TX() ", "Refreshed KPI Bean=/HealthcarePayer/Request_ratio_in_TX"); }
		        if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, "refreshK_Request_Ratio_In_TX() ", "Exit");
		}

    /**
     * Returns the current KPI value as an XsDecimal that wraps the bean's BigDecimal at full
     * precision. The bean is refreshed only on the first successful call, so later calls on the
     * same instance return the value cached then.
     */
    public XsDecimal getK_Request_Ratio_In_TX() throws OMRuntimeException
    {
		    final String METHOD = "getK_Request_Ratio_In_TX()";
		    if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_TX()", "Entry");

            // Same lazy-refresh rule as the other getters: the shared flag is cleared only after
            // refreshK_Request_Ratio_In_TX returns, so one successful refresh serves value, target
            // and every range.
            if(K_Request_Ratio_In_TXKpiBeanNeedsRefresh)
            {
                refreshK_Request_Ratio_In_TX();
                K_Request_Ratio_In_TXKpiBeanNeedsRefresh = false;	
            }

            XsDecimal ret = null;
            BigDecimal value = null;
            // Reads the current value field, while the target and range getters read other fields
            // of this same cached bean.
            value = K_Request_Ratio_In_TXKpiBean.getKpiValue();
            if(value != null){
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER, CLASSNAME,"getK_Request_Ratio_In_TX()", "KPI Value received from KPI Bean=" + value);
                }                 
                ret = new XsDecimal(value);
            }
	    else
	        { 
	        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Texas Requests","Request_ratio_in_TX"); 
			KpiAccessException e = new KpiAccessException("KPI value was null");
                    	// Uses the value-null handler; the target and range getters each call
                    	// their own handler variant, so the report tells which field was null.
                    	MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
            } 

	    if ( logger.isLoggable(WsLevel.FINEST) )
	    { logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_TX()", "Exit:" +ret);  } 
            // Null only when the KPI value was null and the handler returned normally.
            return ret;
    } 

    /**
     * Returns the KPI target. Refresh and wrapping work as in the value getter, but a null target
     * goes to handleKpiTargetValueNullThrowable and yields null if that returns.
     */
    public XsDecimal getK_Request_Ratio_In_TX_Target_178() throws OMRuntimeException
    {
		    final String METHOD = "getK_Request_Ratio_In_TX_Target_178()";
		    if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_TX_Target_178()", "Entry");

            if(K_Request_Ratio_In_TXKpiBeanNeedsRefresh)
            {
                refreshK_Request_Ratio_In_TX();
                K_Request_Ratio_In_TXKpiBeanNeedsRefresh = false;	
            }

            XsDecimal ret = null;
            BigDecimal value = null;
            // getTarget, not getKpiValue: target and current value are separate fields of one
            // bean, and either can be null independently.
            value = K_Request_Ratio_In_TXKpiBean.getTarget();
            if(value != null){
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER, CLASSNAME, "getK_Request_Ratio_In_TX_Target_178()", "KPI Value received from KPI Bean=" + value);
                }                 
                ret = new XsDecimal(value);
            }
	    else
	        { 
	        	KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Texas Requests","Request_ratio_in_TX"); 
			KpiAccessException e = new KpiAccessException("KPI target value was null");
                    	MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
            }

	    if ( logger.isLoggable(WsLevel.FINEST) )
	    { logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_TX_Target_178()", "Exit:" +ret);  } 
            return ret;
		}

		/**
		 * Returns the start of the acceptable range. The lookup id here and in the end-value
		 * getter must stay identical, because both read the same range bean from the shared cached
		 * list.
		 */
		public XsDecimal getK_Request_Ratio_In_TX_KR_Acceptable_1056_KS_StartValue_528() throws OMRuntimeException
        {
		    final String METHOD = "getK_Request_Ratio_In_TX_KR_Acceptable_1056_KS_StartValue_528()";
		    if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_TX_KR_Acceptable_1056_KS_StartValue_528()", "Entry");

			if(K_Request_Ratio_In_TXKpiBeanNeedsRefresh)
            {
                refreshK_Request_Ratio_In_TX();
                K_Request_Ratio_In_TXKpiBeanNeedsRefresh = false;	
            }

            // Dereferences the cached bean directly; this depends on the refresh above having
            // thrown rather than leaving the field null.
            List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_TXKpiBean.getKpiRangeBeans();
            KpiRangeBean kpiRangeBean = null;
            if (kpiRangeBeans != null) 
            {
                for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) 
                {
                    if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_TX/acceptable"))
                    {
                        kpiRangeBean = currentKpiRangeBean;
                        break;
                    }
                }
            }

	                // No such range on the bean is fatal, unlike a null start value, which is only
	                // reported further down.
	                if(kpiRangeBean == null)
			        { 
			        KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Texas Requests","Request_ratio_in_TX" ); 
			        KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
		                    KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
		                    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
		                    throw new StopFurtherExecutionException(e);
		            }

            XsDecimal ret = null;
            BigDecimal value = null;
            // Start and end value are separate fields of the range bean; a null one is reported
            // through handleKpiRangeValueNullThrowable instead of being thrown.
            value = kpiRangeBean.getStartValue();
            if(value != null){
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER, CLASSNAME, "getK_Request_Ratio_In_TX_KR_Acceptable_1056_KS_StartValue_528()", "KPI Value received from KPI Bean=" + value);
                }                             
                ret = new XsDecimal(value);
            }
	    else
	        { 
	 				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Texas Requests","Request_ratio_in_TX"); 
					KpiAccessException e = new KpiAccessException("KPI range value was null");
                    			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
            } 

	    if( logger.isLoggable(WsLevel.FINEST) ){
            	logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_TX_KR_Acceptable_1056_KS_StartValue_528()", "Exit:" + ret);
            }
            return ret;
	    }

    /**
     * Returns the end of the acceptable range. It repeats the same list scan as the start-value
     * getter rather than sharing its result, so each call costs one pass over the ranges.
     */
    public XsDecimal getK_Request_Ratio_In_TX_KR_Acceptable_1056_ES_EndValue_528() throws OMRuntimeException
        {
		    final String METHOD = "getK_Request_Ratio_In_TX_KR_Acceptable_1056_ES_EndValue_528()";
		    if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_TX_KR_Acceptable_1056_ES_EndValue_528()", "Entry");

            if(K_Request_Ratio_In_TXKpiBeanNeedsRefresh)
            {
                refreshK_Request_Ratio_In_TX();
                K_Request_Ratio_In_TXKpiBeanNeedsRefresh = false;	
            }

            List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_TXKpiBean.getKpiRangeBeans();
            KpiRangeBean kpiRangeBean = null;
            if (kpiRangeBeans != null) 
            {
                for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) 
                {
                    if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_TX/acceptable"))
                    {
                        kpiRangeBean = currentKpiRangeBean;
                        break;
                    }
                }
            }

	                if(kpiRangeBean == null)
	            	{ 
	                KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Texas Requests","Request_ratio_in_TX" ); 
	                KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable");
                            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
                            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
                            throw new StopFurtherExecutionException(e);
            		}

            XsDecimal ret = null;
            BigDecimal value = null;
            value = kpiRangeBean.getEndValue();
            if(value != null){
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER, CLASSNAME, "getK_Request_Ratio_In_TX_KR_Acceptable_1056_ES_EndValue_528()", "KPI Value received from KPI Bean=" + value);
                }                             
                // Wrapped at full precision as an XsDecimal, unlike the duration getter above,
                // which converts its end value to a long first.
                ret = new XsDecimal(value);
            }
	    else
	        { 
	 				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Texas Requests","Request_ratio_in_TX"); 
					KpiAccessException e = new KpiAccessException("KPI range value was null");
                    			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
            } 

	    if ( logger.isLoggable(WsLevel.FINEST) )
	    { logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_TX_KR_Acceptable_1056_ES_EndValue_528()", "Exit:" +ret);  } 
           return ret;
             	}

    /**
     * Returns the start of the warning range. It differs from the acceptable-range getters only in
     * the range id and in the range name given to the error handler.
     */
    public XsDecimal getK_Request_Ratio_In_TX_KR_Warning_1058_KS_StartValue_529() throws OMRuntimeException
        {
		    final String METHOD = "getK_Request_Ratio_In_TX_KR_Warning_1058_KS_StartValue_529()";
		    if ( logger.isLoggable(WsLevel.FINEST) ) logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_TX_KR_Warning_1058_KS_StartValue_529()", "Entry");

            if(K_Request_Ratio_In_TXKpiBeanNeedsRefresh)
            {
                refreshK_Request_Ratio_In_TX();
                K_Request_Ratio_In_TXKpiBeanNeedsRefresh = false;	
            }

            List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_TXKpiBean.getKpiRangeBeans();
            KpiRangeBean kpiRangeBean = null;
            if (kpiRangeBeans != null) 
            {
                for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) 
                {
                    // Example: with ranges acceptable then warning, the loop skips the first and
                    // stops at the second; if only acceptable is present, the missing-range path
                    // below runs and evaluation stops.
                    if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_TX/warning"))
                    {
                        kpiRangeBean = currentKpiRangeBean;
                        break;
                    }
                }
            }

		    // The range execution info names the warning range, so the handler can report which of
		    // this KPI's ranges was absent.
		    if(kpiRangeBean == null)
	            { 
	                KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Texas Requests","Request_ratio_in_TX" ); 
	                KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning");
                    KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
                    MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
                    throw new StopFurtherExecutionException(e);
	                }                    
            
            XsDecimal ret = null;
            BigDecimal value = null;
            // Reads the start bound only; the end bound of the warning range lives on the same
            // range bean but is not exposed by this class.
            value = kpiRangeBean.getStartValue();
            if(value != null){
                if(logger.isLoggable(WsLevel.FINER)){
                    logger.logp(WsLevel.FINER, CLASSNAME, "getK_Request_Ratio_In_TX_KR_Warning_1058_KS_StartValue_529()", "KPI Value received from KPI Bean=" + value);
                }                             
                ret = new XsDecimal(value);
            }
	    else
	        { 
	 				KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),"Texas Requests","Request_ratio_in_TX"); 
					KpiAccessException e = new KpiAccessException("KPI range value was null");
                    			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo,null,getCurrentEvent(),logger,LOGGER_NAME);
            } 

	    if ( logger.isLoggable(WsLevel.FINEST) )
	    { logger.logp(WsLevel.FINEST, LOGGER_NAME, "getK_Request_Ratio_In_TX_KR_Warning_1058_KS_StartValue_529()", "Exit:" +ret);  } 
            // Null when the start value was null and the handler did not throw, so callers must
            // allow for a null result.
            return ret;
        }

};
