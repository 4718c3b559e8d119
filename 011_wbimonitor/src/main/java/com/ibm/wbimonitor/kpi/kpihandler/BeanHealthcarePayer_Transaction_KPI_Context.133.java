/*
 * Serves six read-only accessors that return the start and end bounds of the acceptable, warning
 * and attention ranges of one KPI as XsDecimal values. Each accessor first refreshes the shared
 * KpiBean if the refresh flag is still set, then scans that bean's range list for one fixed range
 * id and converts the matching bound. A range that cannot be found is reported to
 * MCExceptionHandler and ends the call with StopFurtherExecutionException. A bound that is null is
 * reported the same way, but the accessor then returns null instead of throwing. All six share the
 * bean field and its flag, so the first call of any of them loads the bean and later calls reuse
 * it.
 */
package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanHealthcarePayer_Transaction_KPI_Context;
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

public class BeanHealthcarePayer_Transaction_KPI_Context extends BaseBeanHealthcarePayer_Transaction_KPI_Context implements
		HealthcarePayer_Transaction_KPI_Context {

   /**
    * Holds the runtime class name, so a subclass instance logs under its own name; it is used only
    * as the source class of the FINER value message, while entry and exit traces use LOGGER_NAME.
    */
   private final String CLASSNAME = this.getClass().getName();
   /**
    * Passed as the source class of the entry and exit traces and to MCExceptionHandler with every
    * failure, so all six accessors report under the same prefix.
    */
   private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context:";

   //****Logger field for WAS Level emitting****
   static private Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanHealthcarePayer_Transaction_KPI_Context"
   , "com.ibm.wbimonitor.server.common.runtimeMessages");	

   /**
    * Shared by all six accessors and null until the first refresh; each accessor dereferences it
    * right after the refresh check, so refreshK_Request_Ratio_In_WA must leave it non-null or that
    * line throws NullPointerException.
    */
   private KpiBean K_Request_Ratio_In_WAKpiBean = null;
   /**
    * Starts true so that whichever accessor runs first triggers the refresh; each accessor clears
    * it afterwards, and no shown code sets it back, so later calls on this instance reuse the same
    * bean and its ranges.
    */
   private Boolean K_Request_Ratio_In_WAKpiBeanNeedsRefresh = true;

   /*
    * Method getK_Request_Ratio_In_WA_KR_Acceptable_1156_KS_StartValue_578
    * Returns:
    * XsDecimal
    */
    public XsDecimal getK_Request_Ratio_In_WA_KR_Acceptable_1156_KS_StartValue_578()
      throws OMRuntimeException {
        // Gets the acceptable range's start bound in four steps: refresh the bean if needed, find
        // the range by id, check the range exists, then convert its start value; a missing range
        // throws, while a null start value is reported and yields null.
        final String METHOD = "getK_Request_Ratio_In_WA_KR_Acceptable_1156_KS_StartValue_578()";

        // The isLoggable guard skips building the message when FINEST is off; the exit trace at
        // the end uses the same guard.
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        // Stays null unless the scan below finds a match, and null after the scan is what selects
        // the failure branch.
        KpiRangeBean kpiRangeBean = null;
        // The flag is cleared only after the refresh returns, so if the refresh throws, the flag
        // stays true and the next call of any accessor tries again.
        if(K_Request_Ratio_In_WAKpiBeanNeedsRefresh){
            refreshK_Request_Ratio_In_WA();
            K_Request_Ratio_In_WAKpiBeanNeedsRefresh = false;
        }

        // This list may be null; the check below sends that case to the same failure branch as a
        // missing range.
        List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_WAKpiBean.getKpiRangeBeans();

        // Without this check a null list would throw NullPointerException here instead of being
        // reported through MCExceptionHandler.
        if(kpiRangeBeans != null){
            for(Iterator<KpiRangeBean> i = kpiRangeBeans.iterator(); i.hasNext();){
                KpiRangeBean currentKpiRangeBean = i.next();

                // The id must match exactly and case-sensitively, and the break makes the first
                // match win, so duplicates later in the list are ignored; for a list with ids
                // ".../warning" then ".../acceptable", the first is skipped and the second is
                // taken. Each bean checked before the match must return a non-null id, because
                // equals is called on it.
                if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_WA/acceptable")){
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // Reached on a null list, an empty list, or a list with no matching id.
        if(kpiRangeBean == null){
			// Construct some throwable exception information.
			KPIExecutionInformation kpiExecInfo =
					new KPIExecutionInformation
            		(getKPIContextDefinitionExecutionInformation(),
                			 "Washington Requests",
                			 "Request_ratio_in_WA");
			// Names the failing range twice as "acceptable" on top of the KPI information, so the
			// report says which range of which KPI could not be read.
			KPIRangeExecutionInformation execInfo =
            		new KPIRangeExecutionInformation
            		(kpiExecInfo,
                    "acceptable", 
        			"acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

        	// Instruct MCExceptionHandler to handle and post the exception.
        	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable
        		   (getConfig(),
        			e,
        			execInfo, //KPI EXECUTION INFO
        			null,
        			getCurrentEvent(),
          			logger,   // LOGGER
          			LOGGER_NAME
          		   );
        	// The handler runs first so the failure is posted before control leaves; wrapping e
        	// keeps the same KpiAccessException as the cause seen by callers, and this method
        	// never returns on this path.
        	throw new StopFurtherExecutionException(e);
        }

        // Stays null unless a bound is found, and that null is what the method returns after a
        // reported null bound.
        XsDecimal ret = null;

        BigDecimal value = null;

        // Only the start bound is read here; the end bound of the same range comes from the
        // matching EndValue accessor.
        value = kpiRangeBean.getStartValue();

        // On a null bound the else branch reports the failure but does not throw, so the method
        // falls through and returns null; callers must handle a null result.
        if(value != null){
            if(logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);

            // A start value of 0.75 in the bean yields an XsDecimal built from that same
            // BigDecimal 0.75.
            ret = new XsDecimal(value);
        }

        else {
			// Construct some KPI information
            KPIExecutionInformation kpiExecInfo =
            		new KPIExecutionInformation
            		(getKPIContextDefinitionExecutionInformation(),
                			 "Washington Requests",
                			 "Request_ratio_in_WA");

			// Construct a throwable exception
			KpiAccessException e = new KpiAccessException("KPI range value was null");

        	// Instruct MCExceptionHandler to handle and post the exception.
        	MCExceptionHandler.handleKpiRangeValueNullThrowable
        		   (getConfig(),
        			e,
        			kpiExecInfo, //KPI EXECUTION INFO
        			null,
        			getCurrentEvent(),
          			logger,   // LOGGER
          			LOGGER_NAME
        		   );
        }

        // When the bound was null this traces "Exit:null", which tells a reported failure apart
        // from a converted value in the logs.
        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

        return ret;

    }
   /*
    * Method getK_Request_Ratio_In_WA_KR_Acceptable_1156_ES_EndValue_578
    * Returns:
    * XsDecimal
    */
    public XsDecimal getK_Request_Ratio_In_WA_KR_Acceptable_1156_ES_EndValue_578()
      throws OMRuntimeException {
        // Works exactly like the acceptable start accessor but reads getEndValue from the same
        // range, so an acceptable range of 0.8 to 1.0 makes the two accessors return 0.8 and 1.0
        // respectively.
        final String METHOD = "getK_Request_Ratio_In_WA_KR_Acceptable_1156_ES_EndValue_578()";

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        KpiRangeBean kpiRangeBean = null;
        // Whichever accessor runs first does the refresh, so this call may reuse a bean loaded by
        // a different accessor.
        if(K_Request_Ratio_In_WAKpiBeanNeedsRefresh){
            refreshK_Request_Ratio_In_WA();
            K_Request_Ratio_In_WAKpiBeanNeedsRefresh = false;
        }

        List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_WAKpiBean.getKpiRangeBeans();

        if(kpiRangeBeans != null){
            for(Iterator<KpiRangeBean> i = kpiRangeBeans.iterator(); i.hasNext();){
                KpiRangeBean currentKpiRangeBean = i.next();

                // This must stay identical to the id in the start accessor; otherwise the two
                // bounds could come from different ranges.
                if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_WA/acceptable")){
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        if(kpiRangeBean == null){
			// Construct some throwable exception information.
			KPIExecutionInformation kpiExecInfo =
					new KPIExecutionInformation
            		(getKPIContextDefinitionExecutionInformation(),
                			 "Washington Requests",
                			 "Request_ratio_in_WA");
			KPIRangeExecutionInformation execInfo =
            		new KPIRangeExecutionInformation
            		(kpiExecInfo,
                    "acceptable", 
        			"acceptable");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

        	// Instruct MCExceptionHandler to handle and post the exception.
        	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable
        		   (getConfig(),
        			e,
        			execInfo, //KPI EXECUTION INFO
        			null,
        			getCurrentEvent(),
          			logger,   // LOGGER
          			LOGGER_NAME
          		   );
        	// Same control flow as the start accessor: report through the handler, then end the
        	// call with the wrapped exception.
        	throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;

        BigDecimal value = null;

        // A null end value is reported and returns null regardless of whether the start value of
        // the same range is set, since each bound is checked on its own.
        value = kpiRangeBean.getEndValue();

        if(value != null){
            if(logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);

            ret = new XsDecimal(value);
        }

        else {
			// Construct some KPI information
            KPIExecutionInformation kpiExecInfo =
            		new KPIExecutionInformation
            		(getKPIContextDefinitionExecutionInformation(),
                			 "Washington Requests",
                			 "Request_ratio_in_WA");

			// Construct a throwable exception
			KpiAccessException e = new KpiAccessException("KPI range value was null");

        	// Instruct MCExceptionHandler to handle and post the exception.
        	MCExceptionHandler.handleKpiRangeValueNullThrowable
        		   (getConfig(),
        			e,
        			kpiExecInfo, //KPI EXECUTION INFO
        			null,
        			getCurrentEvent(),
          			logger,   // LOGGER
          			LOGGER_NAME
        		   );
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

        return ret;

    }
   /*
    * Method getK_Request_Ratio_In_WA_KR_Warning_1158_KS_StartValue_579
    * Returns:
    * XsDecimal
    */
    public XsDecimal getK_Request_Ratio_In_WA_KR_Warning_1158_KS_StartValue_579()
      throws OMRuntimeException {
        // Returns the warning range's start bound by the same refresh, find, check and convert
        // steps, matching a different range id than the acceptable accessors.
        final String METHOD = "getK_Request_Ratio_In_WA_KR_Warning_1158_KS_StartValue_579()";

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        KpiRangeBean kpiRangeBean = null;
        if(K_Request_Ratio_In_WAKpiBeanNeedsRefresh){
            refreshK_Request_Ratio_In_WA();
            K_Request_Ratio_In_WAKpiBeanNeedsRefresh = false;
        }

        List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_WAKpiBean.getKpiRangeBeans();

        if(kpiRangeBeans != null){
            for(Iterator<KpiRangeBean> i = kpiRangeBeans.iterator(); i.hasNext();){
                KpiRangeBean currentKpiRangeBean = i.next();

                // Only a range whose id ends in "/warning" matches; the acceptable and attention
                // ranges in the same list are skipped.
                if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_WA/warning")){
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        if(kpiRangeBean == null){
			// Construct some throwable exception information.
			KPIExecutionInformation kpiExecInfo =
					new KPIExecutionInformation
            		(getKPIContextDefinitionExecutionInformation(),
                			 "Washington Requests",
                			 "Request_ratio_in_WA");
			// The range name passed here is "warning", so a failure report for this accessor
			// differs from the acceptable ones only in this name.
			KPIRangeExecutionInformation execInfo =
            		new KPIRangeExecutionInformation
            		(kpiExecInfo,
                    "warning", 
        			"warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

        	// Instruct MCExceptionHandler to handle and post the exception.
        	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable
        		   (getConfig(),
        			e,
        			execInfo, //KPI EXECUTION INFO
        			null,
        			getCurrentEvent(),
          			logger,   // LOGGER
          			LOGGER_NAME
          		   );
        	throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;

        BigDecimal value = null;

        // Reads the start bound of the warning range; a null value takes the reporting path below
        // and the method returns null.
        value = kpiRangeBean.getStartValue();

        if(value != null){
            if(logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);

            ret = new XsDecimal(value);
        }

        else {
			// Construct some KPI information
            KPIExecutionInformation kpiExecInfo =
            		new KPIExecutionInformation
            		(getKPIContextDefinitionExecutionInformation(),
                			 "Washington Requests",
                			 "Request_ratio_in_WA");

			// Construct a throwable exception
			KpiAccessException e = new KpiAccessException("KPI range value was null");

        	// Instruct MCExceptionHandler to handle and post the exception.
        	MCExceptionHandler.handleKpiRangeValueNullThrowable
        		   (getConfig(),
        			e,
        			kpiExecInfo, //KPI EXECUTION INFO
        			null,
        			getCurrentEvent(),
          			logger,   // LOGGER
          			LOGGER_NAME
        		   );
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

        return ret;

    }
   /*
    * Method getK_Request_Ratio_In_WA_KR_Warning_1158_ES_EndValue_579
    * Returns:
    * XsDecimal
    */
    public XsDecimal getK_Request_Ratio_In_WA_KR_Warning_1158_ES_EndValue_579()
      throws OMRuntimeException {
        // Returns the warning range's end bound, pairing with the warning start accessor through
        // the same range id; for a warning range of 0.6 to 0.8 it returns 0.8.
        final String METHOD = "getK_Request_Ratio_In_WA_KR_Warning_1158_ES_EndValue_579()";

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        KpiRangeBean kpiRangeBean = null;
        if(K_Request_Ratio_In_WAKpiBeanNeedsRefresh){
            refreshK_Request_Ratio_In_WA();
            K_Request_Ratio_In_WAKpiBeanNeedsRefresh = false;
        }

        List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_WAKpiBean.getKpiRangeBeans();

        if(kpiRangeBeans != null){
            for(Iterator<KpiRangeBean> i = kpiRangeBeans.iterator(); i.hasNext();){
                KpiRangeBean currentKpiRangeBean = i.next();

                // Kept identical to the warning start accessor's id so that both bounds come from
                // one range bean.
                if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_WA/warning")){
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        if(kpiRangeBean == null){
			// Construct some throwable exception information.
			KPIExecutionInformation kpiExecInfo =
					new KPIExecutionInformation
            		(getKPIContextDefinitionExecutionInformation(),
                			 "Washington Requests",
                			 "Request_ratio_in_WA");
			KPIRangeExecutionInformation execInfo =
            		new KPIRangeExecutionInformation
            		(kpiExecInfo,
                    "warning", 
        			"warning");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

        	// Instruct MCExceptionHandler to handle and post the exception.
        	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable
        		   (getConfig(),
        			e,
        			execInfo, //KPI EXECUTION INFO
        			null,
        			getCurrentEvent(),
          			logger,   // LOGGER
          			LOGGER_NAME
          		   );
        	// A missing warning range ends this call too, even if the acceptable or attention
        	// ranges are present.
        	throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;

        BigDecimal value = null;

        // Reads the end bound of the warning range, independent of its start bound.
        value = kpiRangeBean.getEndValue();

        if(value != null){
            if(logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);

            ret = new XsDecimal(value);
        }

        else {
			// Construct some KPI information
            KPIExecutionInformation kpiExecInfo =
            		new KPIExecutionInformation
            		(getKPIContextDefinitionExecutionInformation(),
                			 "Washington Requests",
                			 "Request_ratio_in_WA");

			// Construct a throwable exception
			KpiAccessException e = new KpiAccessException("KPI range value was null");

        	// Instruct MCExceptionHandler to handle and post the exception.
        	MCExceptionHandler.handleKpiRangeValueNullThrowable
        		   (getConfig(),
        			e,
        			kpiExecInfo, //KPI EXECUTION INFO
        			null,
        			getCurrentEvent(),
          			logger,   // LOGGER
          			LOGGER_NAME
        		   );
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

        return ret;

    }
   /*
    * Method getK_Request_Ratio_In_WA_KR_Attention_1160_KS_StartValue_580
    * Returns:
    * XsDecimal
    */
    public XsDecimal getK_Request_Ratio_In_WA_KR_Attention_1160_KS_StartValue_580()
      throws OMRuntimeException {
        // Returns the attention range's start bound through the same refresh, find, check and
        // convert steps used by the other accessors.
        final String METHOD = "getK_Request_Ratio_In_WA_KR_Attention_1160_KS_StartValue_580()";

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        KpiRangeBean kpiRangeBean = null;
        if(K_Request_Ratio_In_WAKpiBeanNeedsRefresh){
            refreshK_Request_Ratio_In_WA();
            K_Request_Ratio_In_WAKpiBeanNeedsRefresh = false;
        }

        List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_WAKpiBean.getKpiRangeBeans();

        if(kpiRangeBeans != null){
            for(Iterator<KpiRangeBean> i = kpiRangeBeans.iterator(); i.hasNext();){
                KpiRangeBean currentKpiRangeBean = i.next();

                // Matches only the id ending in "/attention"; with duplicate attention entries the
                // first in list order is used.
                if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_WA/attention")){
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        if(kpiRangeBean == null){
			// Construct some throwable exception information.
			KPIExecutionInformation kpiExecInfo =
					new KPIExecutionInformation
            		(getKPIContextDefinitionExecutionInformation(),
                			 "Washington Requests",
                			 "Request_ratio_in_WA");
			// Names the range "attention" in the failure report, so the handler can tell this
			// failure apart from the acceptable and warning ones.
			KPIRangeExecutionInformation execInfo =
            		new KPIRangeExecutionInformation
            		(kpiExecInfo,
                    "attention", 
        			"attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

        	// Instruct MCExceptionHandler to handle and post the exception.
        	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable
        		   (getConfig(),
        			e,
        			execInfo, //KPI EXECUTION INFO
        			null,
        			getCurrentEvent(),
          			logger,   // LOGGER
          			LOGGER_NAME
          		   );
        	throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;

        BigDecimal value = null;

        // Reads the attention range's start bound; a value of 0 is non-null and is converted
        // normally, since only null takes the reporting branch.
        value = kpiRangeBean.getStartValue();

        if(value != null){
            if(logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);

            ret = new XsDecimal(value);
        }

        else {
			// Construct some KPI information
            KPIExecutionInformation kpiExecInfo =
            		new KPIExecutionInformation
            		(getKPIContextDefinitionExecutionInformation(),
                			 "Washington Requests",
                			 "Request_ratio_in_WA");

			// Construct a throwable exception
			KpiAccessException e = new KpiAccessException("KPI range value was null");

        	// Instruct MCExceptionHandler to handle and post the exception.
        	MCExceptionHandler.handleKpiRangeValueNullThrowable
        		   (getConfig(),
        			e,
        			kpiExecInfo, //KPI EXECUTION INFO
        			null,
        			getCurrentEvent(),
          			logger,   // LOGGER
          			LOGGER_NAME
        		   );
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

        return ret;

    }
   /*
    * Method getK_Request_Ratio_In_WA_KR_Attention_1160_ES_EndValue_580
    * Returns:
    * XsDecimal
    */
    public XsDecimal getK_Request_Ratio_In_WA_KR_Attention_1160_ES_EndValue_580()
      throws OMRuntimeException {
        // Returns the attention range's end bound and pairs with the attention start accessor
        // through the same range id.
        final String METHOD = "getK_Request_Ratio_In_WA_KR_Attention_1160_ES_EndValue_580()";

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");

        KpiRangeBean kpiRangeBean = null;
        if(K_Request_Ratio_In_WAKpiBeanNeedsRefresh){
            refreshK_Request_Ratio_In_WA();
            K_Request_Ratio_In_WAKpiBeanNeedsRefresh = false;
        }

        List<KpiRangeBean> kpiRangeBeans = K_Request_Ratio_In_WAKpiBean.getKpiRangeBeans();

        if(kpiRangeBeans != null){
            for(Iterator<KpiRangeBean> i = kpiRangeBeans.iterator(); i.hasNext();){
                KpiRangeBean currentKpiRangeBean = i.next();

                // The id must stay in step with the attention start accessor so that both bounds
                // describe one range.
                if(currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Request_ratio_in_WA/attention")){
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        if(kpiRangeBean == null){
			// Construct some throwable exception information.
			KPIExecutionInformation kpiExecInfo =
					new KPIExecutionInformation
            		(getKPIContextDefinitionExecutionInformation(),
                			 "Washington Requests",
                			 "Request_ratio_in_WA");
			KPIRangeExecutionInformation execInfo =
            		new KPIRangeExecutionInformation
            		(kpiExecInfo,
                    "attention", 
        			"attention");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");

        	// Instruct MCExceptionHandler to handle and post the exception.
        	MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable
        		   (getConfig(),
        			e,
        			execInfo, //KPI EXECUTION INFO
        			null,
        			getCurrentEvent(),
          			logger,   // LOGGER
          			LOGGER_NAME
          		   );
        	// As in every accessor, the handler is called before the throw, so the failure is
        	// posted even though control never reaches the return.
        	throw new StopFurtherExecutionException(e);
        }

        XsDecimal ret = null;

        BigDecimal value = null;

        // Reads the end bound of the attention range.
        value = kpiRangeBean.getEndValue();

        // As in the other accessors, a null end bound is only reported and does not stop
        // execution.
        if(value != null){
            if(logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);

            ret = new XsDecimal(value);
        }

        else {
			// Construct some KPI information
            KPIExecutionInformation kpiExecInfo =
            		new KPIExecutionInformation
            		(getKPIContextDefinitionExecutionInformation(),
                			 "Washington Requests",
                			 "Request_ratio_in_WA");

			// Construct a throwable exception
			KpiAccessException e = new KpiAccessException("KPI range value was null");

        	// Instruct MCExceptionHandler to handle and post the exception.
        	MCExceptionHandler.handleKpiRangeValueNullThrowable
        		   (getConfig(),
        			e,
        			kpiExecInfo, //KPI EXECUTION INFO
        			null,
        			getCurrentEvent(),
          			logger,   // LOGGER
          			LOGGER_NAME
        		   );
        }

        if (logger.isLoggable(WsLevel.FINEST))
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);

        // Returns either the converted end bound or null after a reported null value; a missing
        // range never reaches this line.
        return ret;

    }
   
}
