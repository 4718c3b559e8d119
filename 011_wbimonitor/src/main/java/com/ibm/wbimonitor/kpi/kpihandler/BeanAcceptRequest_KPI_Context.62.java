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
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * Holds the KPI beans for one KPI context and serves their range boundaries as XsDecimal values.
 * Each range getter has three outcomes: it returns the boundary, or it returns null after
 * reporting an empty boundary, or it reports a missing range and stops execution with
 * StopFurtherExecutionException.
 */
public class BeanAcceptRequest_KPI_Context extends BaseBeanAcceptRequest_KPI_Context 
								  implements AcceptRequest_KPI_Context
{
	/**
	 * Uses the runtime class, so a subclass logs its FINER value records under its own name rather
	 * than this one.
	 */
	private final String CLASSNAME = this.getClass().getName();
	
	/**
	 * Passed as the source-class argument of the entry and exit trace records and to the exception
	 * handlers. It ends with a colon, unlike the logger name below, so the two strings are not
	 * interchangeable.
	 */
	private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context:";
	// ************************************************************************
	// Logger Instance
	// ************************************************************************
	private static Logger logger = Logger.getLogger(
    		"com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanAcceptRequest_KPI_Context",
    "com.ibm.wbimonitor.server.common.runtimeMessages");
	
	/**
	 * Starts null. refreshK_Inactive_Patient_Ratio_In_MO calls through it without a check, so it
	 * must be set before that method runs.
	 */
	protected KpiAccess kpiAccess = null;
	
	private KpiBean K_Inactive_Patient_Ratio_In_MSKpiBean = null;
	/**
	 * Starts true so that the first range getter called refreshes the Mississippi bean. The range
	 * getters set it to false and nothing in this class sets it back, so later calls reuse the
	 * same bean and its ranges.
	 */
	private Boolean K_Inactive_Patient_Ratio_In_MSKpiBeanNeedsRefresh = true;
	/**
	 * The Missouri bean has no refresh flag. It is replaced on every call to
	 * refreshK_Inactive_Patient_Ratio_In_MO.
	 */
	private KpiBean K_Inactive_Patient_Ratio_In_MOKpiBean = null;

	//-------------------------------------------------------------------------
    /**
     * This method is used to get the end value of the specified KPI range
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_MS_KR_Acceptable_198_ES_EndValue_99()
                    throws OMRuntimeException {
        final String METHOD =
                        "getK_Inactive_Patient_Ratio_In_MS_KR_Acceptable_198_ES_EndValue_99()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(
                            WsLevel.FINEST,
                            LOGGER_NAME,
                            "getK_Inactive_Patient_Ratio_In_MS_KR_Acceptable_198_ES_EndValue_99()",
                            "Entry");
        }

        // The flag is cleared only after the refresh returns. If the refresh throws, the next
        // getter call tries again instead of reading a bean that was never loaded.
        if (K_Inactive_Patient_Ratio_In_MSKpiBeanNeedsRefresh) {
            refreshK_Inactive_Patient_Ratio_In_MS();
            K_Inactive_Patient_Ratio_In_MSKpiBeanNeedsRefresh = false;
        }

        List<KpiRangeBean> kpiRangeBeans =
                        K_Inactive_Patient_Ratio_In_MSKpiBean
                                        .getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        // Because multiple KPI Range Beans can be returned for a KPI Value Bean
        // we must look through it to see which one we are looking for
        KpiRangeBean currentKpiRangeBean = null;

        // A null list is handled like a list without the wanted id. The loop is skipped, and the
        // missing-range branch below reports and stops.
        if (kpiRangeBeans != null) {
            for (Iterator iterator = kpiRangeBeans.iterator(); iterator
                            .hasNext();) {
                currentKpiRangeBean = (KpiRangeBean) iterator.next();
                // The id must match exactly, including case and the full path. The loop stops at
                // the first match, so a duplicate id later in the list is never seen.
                if (currentKpiRangeBean.getKpiRangeId().equals(
                                "/HealthcarePayer/Inactive_Patient_ratio_in_MS/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // Check to see if the KPI range was found by the loop above
        // if it was not then this is an error and should be reported
        if (kpiRangeBean == null) {
            // Create an execution info to describe the KPI and KPI Range
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
        			"Mississippi Inactive Patients",
        	"Inactive_Patient_ratio_in_MS");
            // The range id is passed both as the identifier and as the display name of the range.
            KPIRangeExecutionInformation execInfo =
                            new KPIRangeExecutionInformation(kpiExecInfo,
                                            "acceptable",
                                    "acceptable");
            KpiAccessException e = new KpiAccessException(
                            "KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                            getConfig(),
                            e,
                            execInfo,
                            null,
                            getCurrentEvent(),
                            logger,
                            LOGGER_NAME);
            // This is thrown after the handler has recorded the failure, so the caller never
            // receives null for a range that does not exist. The KpiAccessException travels as the
            // cause.
            throw new StopFurtherExecutionException(e);

        }

        // The return value stays null if the range has no value.
        XsDecimal ret = null;
        // Output Type: xs:decimal
        BigDecimal value = null;
        value = kpiRangeBean.getEndValue();
        // A range that exists but has no end value is reported, yet it is not fatal here. The
        // handler runs, nothing is thrown, and the method returns null, so callers must accept
        // null as an open end.
        if (value != null) {
            // The guard skips the string concatenation when FINER is off.
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,
                                CLASSNAME,
                                "getK_Inactive_Patient_Ratio_In_MS_KR_Acceptable_198_ES_EndValue_99()",
                                "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {
            // Get info to describe the KPI and KPI Value within which this
            // KPI Range belongs
            KPIExecutionInformation execInfo =
                            new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                            "Mississippi Inactive Patients",
                            "Inactive_Patient_ratio_in_MS");
            KpiAccessException e = new KpiAccessException(
                            "KPI range value was null");
            // Unlike the missing-range branch, this execution information describes only the KPI
            // and not the range. The report therefore does not say which boundary was empty.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
                            e,
                            execInfo,
                            null,
                            getCurrentEvent(),
                            logger,
                            LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                            "getK_Inactive_Patient_Ratio_In_MS_KR_Acceptable_198_ES_EndValue_99()",
                            "Exit:" + ret);
        }
        // Null here means the end value was missing and has already been reported.
        return ret;
    }
    
  //-------------------------------------------------------------------------
    /**
     * This method is used to get the start value of the specified KPI range
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_MS_KR_Warning_200_KS_StartValue_100()
                    throws OMRuntimeException {
        final String METHOD =
                        "getK_Inactive_Patient_Ratio_In_MS_KR_Warning_200_KS_StartValue_100()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(
                            WsLevel.FINEST,
                            LOGGER_NAME,
                            "getK_Inactive_Patient_Ratio_In_MS_KR_Warning_200_KS_StartValue_100()",
                            "Entry");
        }

        // Same refresh rule as the acceptable end-value getter. All Mississippi range getters
        // share one flag and one bean, so whichever runs first does the refresh.
        if (K_Inactive_Patient_Ratio_In_MSKpiBeanNeedsRefresh) {
            refreshK_Inactive_Patient_Ratio_In_MS();
            K_Inactive_Patient_Ratio_In_MSKpiBeanNeedsRefresh = false;
        }

        List<KpiRangeBean> kpiRangeBeans =
                        K_Inactive_Patient_Ratio_In_MSKpiBean
                                        .getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        // Because multiple KPI Range Beans can be returned for a KPI Value Bean
        // we must look through it to see which one we are looking for
        KpiRangeBean currentKpiRangeBean = null;

        if (kpiRangeBeans != null) {
            for (Iterator iterator = kpiRangeBeans.iterator(); iterator
                            .hasNext();) {
                currentKpiRangeBean = (KpiRangeBean) iterator.next();
                // Looks up the warning range. The warning end-value getter below searches for the
                // same id and reads the other boundary.
                if (currentKpiRangeBean.getKpiRangeId().equals(
                                "/HealthcarePayer/Inactive_Patient_ratio_in_MS/warning")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // Check to see if the KPI range was found by the loop above
        // if it was not then this is an error and should be reported
        if (kpiRangeBean == null) {
            // Create an execution info to describe the KPI and KPI Range
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
        			"Mississippi Inactive Patients",
        	"Inactive_Patient_ratio_in_MS");
            KPIRangeExecutionInformation execInfo =
                            new KPIRangeExecutionInformation(kpiExecInfo,
                                            "warning",
                                    "warning");
            KpiAccessException e = new KpiAccessException(
                            "KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                            getConfig(),
                            e,
                            execInfo,
                            null,
                            getCurrentEvent(),
                            logger,
                            LOGGER_NAME);
            // As with the acceptable range, a missing warning range always ends in this throw and
            // never in a null return.
            throw new StopFurtherExecutionException(e);

        }

        // The return value stays null if the range has no value.
        XsDecimal ret = null;
        // Output Type: xs:decimal
        BigDecimal value = null;
        // A null start value is reported and returned as null, not thrown.
        value = kpiRangeBean.getStartValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,
                                CLASSNAME,
                                "getK_Inactive_Patient_Ratio_In_MS_KR_Warning_200_KS_StartValue_100()",
                                "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {
            // Get info to describe the KPI and KPI Value within which this
            // KPI Range belongs
            KPIExecutionInformation execInfo =
                            new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                            "Mississippi Inactive Patients",
                            "Inactive_Patient_ratio_in_MS");
            KpiAccessException e = new KpiAccessException(
                            "KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
                            e,
                            execInfo,
                            null,
                            getCurrentEvent(),
                            logger,
                            LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                            "getK_Inactive_Patient_Ratio_In_MS_KR_Warning_200_KS_StartValue_100()",
                            "Exit:" + ret);
        }
        // Null here means the start value was missing and has already been reported.
        return ret;
    }
    
  //-------------------------------------------------------------------------
    /**
     * This method is used to get the end value of the specified KPI range
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_MS_KR_Warning_200_ES_EndValue_100()
                    throws OMRuntimeException {
        final String METHOD =
                        "getK_Inactive_Patient_Ratio_In_MS_KR_Warning_200_ES_EndValue_100()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(
                            WsLevel.FINEST,
                            LOGGER_NAME,
                            "getK_Inactive_Patient_Ratio_In_MS_KR_Warning_200_ES_EndValue_100()",
                            "Entry");
        }

        // Refreshes only if no Mississippi range getter has refreshed yet. Reading both warning
        // boundaries therefore uses one refresh.
        if (K_Inactive_Patient_Ratio_In_MSKpiBeanNeedsRefresh) {
            refreshK_Inactive_Patient_Ratio_In_MS();
            K_Inactive_Patient_Ratio_In_MSKpiBeanNeedsRefresh = false;
        }

        List<KpiRangeBean> kpiRangeBeans =
                        K_Inactive_Patient_Ratio_In_MSKpiBean
                                        .getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        // Because multiple KPI Range Beans can be returned for a KPI Value Bean
        // we must look through it to see which one we are looking for
        KpiRangeBean currentKpiRangeBean = null;

        if (kpiRangeBeans != null) {
            for (Iterator iterator = kpiRangeBeans.iterator(); iterator
                            .hasNext();) {
                currentKpiRangeBean = (KpiRangeBean) iterator.next();
                // Same id as the warning start-value getter. Together the two return both
                // boundaries of one range from the same bean.
                if (currentKpiRangeBean.getKpiRangeId().equals(
                                "/HealthcarePayer/Inactive_Patient_ratio_in_MS/warning")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // Check to see if the KPI range was found by the loop above
        // if it was not then this is an error and should be reported
        if (kpiRangeBean == null) {
            // Create an execution info to describe the KPI and KPI Range
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
        			"Mississippi Inactive Patients",
        	"Inactive_Patient_ratio_in_MS");
            KPIRangeExecutionInformation execInfo =
                            new KPIRangeExecutionInformation(kpiExecInfo,
                                            "warning",
                                    "warning");
            KpiAccessException e = new KpiAccessException(
                            "KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                            getConfig(),
                            e,
                            execInfo,
                            null,
                            getCurrentEvent(),
                            logger,
                            LOGGER_NAME);
            throw new StopFurtherExecutionException(e);

        }

        // The return value stays null if the range has no value.
        XsDecimal ret = null;
        // Output Type: xs:decimal
        BigDecimal value = null;
        // A null end value leads to the report-and-return-null branch below.
        value = kpiRangeBean.getEndValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,
                                CLASSNAME,
                                "getK_Inactive_Patient_Ratio_In_MS_KR_Warning_200_ES_EndValue_100()",
                                "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {
            // Get info to describe the KPI and KPI Value within which this
            // KPI Range belongs
            KPIExecutionInformation execInfo =
                            new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                            "Mississippi Inactive Patients",
                            "Inactive_Patient_ratio_in_MS");
            KpiAccessException e = new KpiAccessException(
                            "KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
                            e,
                            execInfo,
                            null,
                            getCurrentEvent(),
                            logger,
                            LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                            "getK_Inactive_Patient_Ratio_In_MS_KR_Warning_200_ES_EndValue_100()",
                            "Exit:" + ret);
        }
        return ret;
    }
    
  //-------------------------------------------------------------------------
    /**
     * This method is used to get the start value of the specified KPI range
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_MS_KR_Attention_202_KS_StartValue_101()
                    throws OMRuntimeException {
        final String METHOD =
                        "getK_Inactive_Patient_Ratio_In_MS_KR_Attention_202_KS_StartValue_101()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(
                            WsLevel.FINEST,
                            LOGGER_NAME,
                            "getK_Inactive_Patient_Ratio_In_MS_KR_Attention_202_KS_StartValue_101()",
                            "Entry");
        }

        // Shares the refresh flag with the other Mississippi getters.
        if (K_Inactive_Patient_Ratio_In_MSKpiBeanNeedsRefresh) {
            refreshK_Inactive_Patient_Ratio_In_MS();
            K_Inactive_Patient_Ratio_In_MSKpiBeanNeedsRefresh = false;
        }

        List<KpiRangeBean> kpiRangeBeans =
                        K_Inactive_Patient_Ratio_In_MSKpiBean
                                        .getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        // Because multiple KPI Range Beans can be returned for a KPI Value Bean
        // we must look through it to see which one we are looking for
        KpiRangeBean currentKpiRangeBean = null;

        if (kpiRangeBeans != null) {
            for (Iterator iterator = kpiRangeBeans.iterator(); iterator
                            .hasNext();) {
                currentKpiRangeBean = (KpiRangeBean) iterator.next();
                // Looks up the attention range. The attention end-value getter below uses the same
                // id for the other boundary.
                if (currentKpiRangeBean.getKpiRangeId().equals(
                                "/HealthcarePayer/Inactive_Patient_ratio_in_MS/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // Check to see if the KPI range was found by the loop above
        // if it was not then this is an error and should be reported
        if (kpiRangeBean == null) {
            // Create an execution info to describe the KPI and KPI Range
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
        			"Mississippi Inactive Patients",
        	"Inactive_Patient_ratio_in_MS");
            KPIRangeExecutionInformation execInfo =
                            new KPIRangeExecutionInformation(kpiExecInfo,
                                            "attention",
                                    "attention");
            KpiAccessException e = new KpiAccessException(
                            "KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                            getConfig(),
                            e,
                            execInfo,
                            null,
                            getCurrentEvent(),
                            logger,
                            LOGGER_NAME);
            throw new StopFurtherExecutionException(e);

        }

        // The return value stays null if the range has no value.
        XsDecimal ret = null;
        // Output Type: xs:decimal
        BigDecimal value = null;
        // A null start value is reported and returned as null, not thrown.
        value = kpiRangeBean.getStartValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,
                                CLASSNAME,
                                "getK_Inactive_Patient_Ratio_In_MS_KR_Attention_202_KS_StartValue_101()",
                                "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {
            // Get info to describe the KPI and KPI Value within which this
            // KPI Range belongs
            KPIExecutionInformation execInfo =
                            new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                            "Mississippi Inactive Patients",
                            "Inactive_Patient_ratio_in_MS");
            KpiAccessException e = new KpiAccessException(
                            "KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
                            e,
                            execInfo,
                            null,
                            getCurrentEvent(),
                            logger,
                            LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                            "getK_Inactive_Patient_Ratio_In_MS_KR_Attention_202_KS_StartValue_101()",
                            "Exit:" + ret);
        }
        return ret;
    }
    
  //-------------------------------------------------------------------------
    /**
     * This method is used to get the end value of the specified KPI range
     */
    public XsDecimal getK_Inactive_Patient_Ratio_In_MS_KR_Attention_202_ES_EndValue_101()
                    throws OMRuntimeException {
        final String METHOD =
                        "getK_Inactive_Patient_Ratio_In_MS_KR_Attention_202_ES_EndValue_101()";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(
                            WsLevel.FINEST,
                            LOGGER_NAME,
                            "getK_Inactive_Patient_Ratio_In_MS_KR_Attention_202_ES_EndValue_101()",
                            "Entry");
        }

        // Shares the refresh flag with the other Mississippi getters.
        if (K_Inactive_Patient_Ratio_In_MSKpiBeanNeedsRefresh) {
            refreshK_Inactive_Patient_Ratio_In_MS();
            K_Inactive_Patient_Ratio_In_MSKpiBeanNeedsRefresh = false;
        }

        List<KpiRangeBean> kpiRangeBeans =
                        K_Inactive_Patient_Ratio_In_MSKpiBean
                                        .getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        // Because multiple KPI Range Beans can be returned for a KPI Value Bean
        // we must look through it to see which one we are looking for
        KpiRangeBean currentKpiRangeBean = null;

        if (kpiRangeBeans != null) {
            for (Iterator iterator = kpiRangeBeans.iterator(); iterator
                            .hasNext();) {
                currentKpiRangeBean = (KpiRangeBean) iterator.next();
                // Same id as the attention start-value getter.
                if (currentKpiRangeBean.getKpiRangeId().equals(
                                "/HealthcarePayer/Inactive_Patient_ratio_in_MS/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // Check to see if the KPI range was found by the loop above
        // if it was not then this is an error and should be reported
        if (kpiRangeBean == null) {
            // Create an execution info to describe the KPI and KPI Range
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
        			"Mississippi Inactive Patients",
        	"Inactive_Patient_ratio_in_MS");
            KPIRangeExecutionInformation execInfo =
                            new KPIRangeExecutionInformation(kpiExecInfo,
                                            "attention",
                                    "attention");
            KpiAccessException e = new KpiAccessException(
                            "KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(
                            getConfig(),
                            e,
                            execInfo,
                            null,
                            getCurrentEvent(),
                            logger,
                            LOGGER_NAME);
            throw new StopFurtherExecutionException(e);

        }

        // The return value stays null if the range has no value.
        XsDecimal ret = null;
        // Output Type: xs:decimal
        BigDecimal value = null;
        // A null end value is reported and returned as null, not thrown.
        value = kpiRangeBean.getEndValue();
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER)) {
                logger.logp(WsLevel.FINER,
                                CLASSNAME,
                                "getK_Inactive_Patient_Ratio_In_MS_KR_Attention_202_ES_EndValue_101()",
                                "KPI Value received from KPI Bean=" + value);
            }
            ret = new XsDecimal(value);
        } else {
            // Get info to describe the KPI and KPI Value within which this
            // KPI Range belongs
            KPIExecutionInformation execInfo =
                            new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                            "Mississippi Inactive Patients",
                            "Inactive_Patient_ratio_in_MS");
            KpiAccessException e = new KpiAccessException(
                            "KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(),
                            e,
                            execInfo,
                            null,
                            getCurrentEvent(),
                            logger,
                            LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME,
                            "getK_Inactive_Patient_Ratio_In_MS_KR_Attention_202_ES_EndValue_101()",
                            "Exit:" + ret);
        }
        return ret;
    }
    
    //-------------------------------------------------------------------------
    /**
     * This method is used to refresh the specified KPI Bean
     */
    public void refreshK_Inactive_Patient_Ratio_In_MO()
                    throws OMRuntimeException {
        // The trailing space is part of the name recorded in this method's log records.
        final String METHOD = "refreshK_Inactive_Patient_Ratio_In_MO() ";

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        try {
            // Replaces the field with the bean returned by KpiAccess. The current bean is passed
            // as the argument, so on the first call that argument is the null the field starts
            // with.
            K_Inactive_Patient_Ratio_In_MOKpiBean =
                            kpiAccess.refreshKpiValueTargetRanges(K_Inactive_Patient_Ratio_In_MOKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
            // The caught exception is the SPI KpiAccessException, not the one imported from the
            // server common package. Both kinds lead to the same handler call and the same stop.
            KPIExecutionInformation execInfo =
                            new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                            "Missouri Inactive Patients",
                            "Inactive_Patient_ratio_in_MO");

            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
                            getConfig(),
                            e,
                            execInfo,
                            null,
                            getCurrentEvent(),
                            logger,
                            LOGGER_NAME);
            // On an access failure the field keeps its previous bean, because the assignment above
            // never completed. Execution still stops here.
            throw new StopFurtherExecutionException(e);
        }

        // A refresh that returns null is also treated as a failure. After this method returns
        // normally, the Missouri bean is therefore never null.
        if (K_Inactive_Patient_Ratio_In_MOKpiBean == null) {
            KPIExecutionInformation execInfo =
                            new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
                                            "Missouri Inactive Patients",
                            "Inactive_Patient_ratio_in_MO");
            KpiAccessException e = new KpiAccessException("KPI Bean was null");

            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(
                            getConfig(),
                            e,
                            execInfo,
                            null,
                            getCurrentEvent(),
                            logger,
                            LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        }

        // Logged only after both failure checks have passed, so this record means the bean was
        // actually replaced.
        if (logger.isLoggable(WsLevel.FINER)) {
            logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                            "Refreshed KPI Bean=/HealthcarePayer/Inactive_Patient_ratio_in_MO");
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }
}
