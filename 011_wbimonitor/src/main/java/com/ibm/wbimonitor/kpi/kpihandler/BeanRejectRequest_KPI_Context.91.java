package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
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
* This class is the implementation of RejectRequest_KPI_Context interface which will be used to access KPIs in source application.
*/
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {
	
	/**
     * Class name used as source class in trace.
     */
	
    private final String CLASSNAME = this.getClass().getName();

    /**
     * Logger name used as source class in trace.
     */
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";

    /**
     * static reference to logger.
     */
    private static Logger logger = Logger.getLogger(
            "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
	
    /**
     * accessor to KPI beans.
     */
    protected KpiAccess kpiAccess = null;
	
	
    /**
     * KPI bean for Total No. of Reject Request in UT.
     */
    private KpiBean K_Total_No_Of_Reject_Request_In_UTKpiBean = null;

    /**
     * Flag for indicating needs of refresh for Total No. of Reject Request in UT.
     */
    private Boolean K_Total_No_Of_Reject_Request_In_UTKpiBeanNeedsRefresh = true;
    /**
     * KPI bean for Total No. of Reject Request in VT.
     */
    private KpiBean K_Total_No_Of_Reject_Request_In_VTKpiBean = null;

    /**
     * Flag for indicating needs of refresh for Total No. of Reject Request in VT.
     */
    private Boolean K_Total_No_Of_Reject_Request_In_VTKpiBeanNeedsRefresh = true;
	/**
     * Retrieve the End Value for KPI Range attention for KPI Total No. of Reject Request in UT.
     * @returns the KPI Range End Value.
     * @throws OMRuntimeException all run time exceptions.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_UT_KR_Attention_1572_ES_EndValue_786()
                throws OMRuntimeException {
        // Returns the end of the UT "attention" range as an XsDecimal. If the range cannot be
        // found, the failure is reported and execution stops. If the range has no end value, the
        // failure is reported and null is returned.
        final String METHOD = "getK_Total_No_Of_Reject_Request_In_UT_KR_Attention_1572_ES_EndValue_786()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, 
            		"getK_Total_No_Of_Reject_Request_In_UT_KR_Attention_1572_ES_EndValue_786()", "Entry");
        }

        // Make sure we have a current KPI Bean
        if (K_Total_No_Of_Reject_Request_In_UTKpiBeanNeedsRefresh) {
            // Refresh only while the flag is set. The flag is cleared after the call returns, so
            // if the refresh throws, the flag stays true and the next call tries again.
            refreshK_Total_No_Of_Reject_Request_In_UT();
            // Later calls reuse the cached UT bean without refreshing it.
            K_Total_No_Of_Reject_Request_In_UTKpiBeanNeedsRefresh = false;
        }

		

        // get the corresponding KPI Range Bean 
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_UTKpiBean
                .getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        // A null range list is handled like a missing range. kpiRangeBean stays null, so the
        // failure branch below runs.
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // Only an exact, case-sensitive match on the full range id selects a bean, and the
                // first match wins. A range bean whose id is null throws NullPointerException
                // here.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_UT/attention")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // Check for KPI Range Bean access failure
        if (kpiRangeBean == null) {
            // we require KPI execution Information for each KPI Range Failure
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 	
					"Total Reject Requests in UT", "Total_No._of_Reject_Request_in_UT");
			
			// The range-level information wraps the KPI-level information and adds the range id
			// and name, both "attention". The error report then names the exact range that was not
			// found.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo,
                    "attention",
                    "attention");
			
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, 
                                                                        execInfo, 
                                                                        null, 
                                                                        getCurrentEvent(), logger, 
                                                                        LOGGER_NAME);
            // A missing range always ends the request. The handler runs first so the failure is
            // reported, then StopFurtherExecutionException stops execution with the access
            // exception as its cause.
            throw new StopFurtherExecutionException(e);
        } 

        // Fetch the value from the KPI Range Bean, the type of value is based on the KPI
        // We will use this value to construct an XML type.
        XsDecimal ret = null;
        BigDecimal value = null;
		

        // Access the Bean Value
        value = kpiRangeBean.getEndValue();

        // Construct the XML Type to return if we have a value and
        // raise error events if no value
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, 
                			"getK_Total_No_Of_Reject_Request_In_UT_KR_Attention_1572_ES_EndValue_786()",
                            "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
        } else {
            // Only KPI-level information is passed for a null range value, without the range id or
            // name.
            KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), 
            	"Total Reject Requests in UT", "Total_No._of_Reject_Request_in_UT");
            // A null end value is reported but not thrown here, unlike a missing range. If the
            // handler returns normally, ret stays null and callers receive null.
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, 
                                                                execInfo, 
                                                                null, 
                                                                getCurrentEvent(), logger, 
                                                                LOGGER_NAME);
        }

        // The guard avoids building the "Exit:" string when FINEST trace is off. When the value
        // was missing, it traces "Exit:null".
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, 
            		"getK_Total_No_Of_Reject_Request_In_UT_KR_Attention_1572_ES_EndValue_786()",
                        "Exit:" + ret);
        }

        // May be null, as described in the null-value branch above.
        return ret;
    }
	
	
    /**
     * Forces a refresh of the KPI Bean for KPI Total No. of Reject Request in VT.
     * @throws OMRuntimeException all run time exceptions.
     */
    public void refreshK_Total_No_Of_Reject_Request_In_VT()
        throws OMRuntimeException {
        // Replaces the cached VT bean with a freshly loaded one. On a normal return the field
        // holds a non-null bean. Otherwise the failure is reported and
        // StopFurtherExecutionException is thrown.
        final String METHOD = "refreshK_Total_No_Of_Reject_Request_In_VT() ";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        try {
            // The current bean is passed in and the returned bean replaces it. It is null on the
            // first call, since the field starts null. kpiAccess must be assigned before this
            // runs, or a NullPointerException results.
            K_Total_No_Of_Reject_Request_In_VTKpiBean = kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Reject_Request_In_VTKpiBean);
        } catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			// Only the SPI KpiAccessException is caught here. The KpiAccessException imported from
			// server.common.exception is a different type, built below for the error handlers.
			// Other exceptions from the refresh pass through.
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
																			"Total Reject Requests in VT", 
																			"Total_No._of_Reject_Request_in_VT");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, 
                                                             execInfo, 
                                                             null, 
                                                             getCurrentEvent(), logger, 
                                                             LOGGER_NAME);
			// Halts the request after the failure has been reported. The SPI exception is kept as
			// the cause.
			throw new StopFurtherExecutionException(e);
        }

        // A null result without an exception counts as the same refresh failure and goes to the
        // same handler. Callers therefore never continue with a null cached bean after a normal
        // return.
        if (K_Total_No_Of_Reject_Request_In_VTKpiBean == null) {
            // we will raise an exception and an error event if it was null
			KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(),
																			"Total Reject Requests in VT", 
																			"Total_No._of_Reject_Request_in_VT");															
			// This is the server.common KpiAccessException. It carries the message, because there
			// is no SPI exception to pass on.
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
            MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, 
                                                             execInfo, 
                                                             null, 
                                                             getCurrentEvent(), logger, 
                                                             LOGGER_NAME);
            throw new StopFurtherExecutionException(e);
        } else {
            // we will trace the fact we have a refreshed KPI Bean if tracing is enabled
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                            "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_VT");

        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
        }
    }
	
	/**
     * Retrieve the KPI Value for Total No. of Reject Request in VT.
     * @returns the KPI value
     * @throws OMRuntimeException all run time exceptions.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_VT() throws OMRuntimeException {
        // Returns the current VT KPI value. If the bean holds no value, the failure is reported
        // and null is returned.
        final String METHOD = "getK_Total_No_Of_Reject_Request_In_VT()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Make sure we have a current KPI Bean
        if (K_Total_No_Of_Reject_Request_In_VTKpiBeanNeedsRefresh) {
            // The VT flag is shared with the target getter and the range getters. Whichever of
            // them runs first does the refresh, and the others reuse the same bean until it is
            // refreshed again.
            refreshK_Total_No_Of_Reject_Request_In_VT();
            K_Total_No_Of_Reject_Request_In_VTKpiBeanNeedsRefresh = false;
        }

        // Fetch the value from the KPI Bean, the type of value is based on the KPI
        // We will use this value to construct an XML type.
        XsDecimal ret = null;
        BigDecimal value = null;

        // Access the Bean Value
        value = K_Total_No_Of_Reject_Request_In_VTKpiBean.getKpiValue();

        // Construct the XML Type to return if we have a value and
        // raise error events if no value
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                            "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 
            																"Total Reject Requests in VT", 
            																"Total_No._of_Reject_Request_in_VT");
            // A null KPI value goes to the value-null handler and does not stop execution here. If
            // the handler returns, this method returns null.
            KpiAccessException e = new KpiAccessException("KPI value was null");
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), 
                                                           logger, LOGGER_NAME);
        }
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        // May be null when the bean held no value.
        return ret;
    }
	
	
	/**
     * Retrieve the Target Value for KPI Total No. of Reject Request in VT.
     * @returns the KPI Target Value.
     * @throws OMRuntimeException all run time exceptions.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_VT_Target_265()
                throws OMRuntimeException {
        // Returns the VT target. Refresh and null handling follow the value getter, but a null
        // target goes to the target-value handler.
        final String METHOD = "getK_Total_No_Of_Reject_Request_In_VT_Target_265()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Make sure we have a current KPI Bean
        if (K_Total_No_Of_Reject_Request_In_VTKpiBeanNeedsRefresh) {
            // Clearing the flag only after a successful refresh keeps a failed refresh retryable
            // from any VT getter.
            refreshK_Total_No_Of_Reject_Request_In_VT();
            K_Total_No_Of_Reject_Request_In_VTKpiBeanNeedsRefresh = false;
        }

        // Fetch the value from the KPI Bean, the type of value is based on the KPI
        // We will use this value to construct an XML type.
        XsDecimal ret = null;
        BigDecimal value = null;

        // Access the Bean Value
        value = K_Total_No_Of_Reject_Request_In_VTKpiBean.getTarget();

        // Construct the XML Type to return if we have a value and
        // raise error events if no value
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, METHOD,
                            "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation( getKPIContextDefinitionExecutionInformation(), 
            "Total Reject Requests in VT", "Total_No._of_Reject_Request_in_VT");
            // The message and the handler differ from the value getter, so a missing target is
            // reported separately from a missing value.
            KpiAccessException e = new KpiAccessException("KPI target value was null");
            MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, 
                                                                 execInfo, 
                                                                 null, 
                                                                 getCurrentEvent(), logger, 
                                                                 LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }

        // May be null when the bean held no target.
        return ret;
    }
	/**
     * Retrieve the Start Value for KPI Range acceptable for KPI Total No. of Reject Request in VT.
     * @returns the KPI Range Start Value.
     * @throws OMRuntimeException all run time exceptions.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_VT_KR_Acceptable_1574_KS_StartValue_787()
                throws OMRuntimeException {
        // Returns the start of the VT "acceptable" range. A missing range stops execution. A
        // missing start value is reported and null is returned.
        final String METHOD = "getK_Total_No_Of_Reject_Request_In_VT_KR_Acceptable_1574_KS_StartValue_787()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, 
            		"getK_Total_No_Of_Reject_Request_In_VT_KR_Acceptable_1574_KS_StartValue_787()", "Entry");
        }

        // Make sure we have a current KPI Bean
        if (K_Total_No_Of_Reject_Request_In_VTKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Reject_Request_In_VT();
            K_Total_No_Of_Reject_Request_In_VTKpiBeanNeedsRefresh = false;
        }

		

        // get the corresponding KPI Range Bean 
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_VTKpiBean
                .getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        // A null list leaves kpiRangeBean null, which is reported as a missing range below.
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // The end-value getter for this range looks up the same id string. Each call scans
                // the list on its own, so both strings must change together if the range id
                // changes.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_VT/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // Check for KPI Range Bean access failure
        if (kpiRangeBean == null) {
            // we require KPI execution Information for each KPI Range Failure
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 																			
			"Total Reject Requests in VT", "Total_No._of_Reject_Request_in_VT");				  
			// The id and name "acceptable" must match the suffix of the range id above, so the
			// report names the range that was searched for.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
                    kpiExecInfo,
                    "acceptable",
                    "acceptable");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, 
                                                                        execInfo, 
                                                                        null, 
                                                                        getCurrentEvent(), logger, 
                                                                        LOGGER_NAME);
            // A missing range ends the request after it is reported. Code after this point can
            // rely on kpiRangeBean being non-null.
            throw new StopFurtherExecutionException(e);
        } 

        // Fetch the value from the KPI Range Bean, the type of value is based on the KPI
        // We will use this value to construct an XML type.
        XsDecimal ret = null;
        BigDecimal value = null;
		

        // Access the Bean Value
        value = kpiRangeBean.getStartValue();

        // Construct the XML Type to return if we have a value and
        // raise error events if no value
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, 
                			"getK_Total_No_Of_Reject_Request_In_VT_KR_Acceptable_1574_KS_StartValue_787()",
                            "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                										getKPIContextDefinitionExecutionInformation(), 
                										"Total Reject Requests in VT", 
                										"Total_No._of_Reject_Request_in_VT");
            // A null start value is reported but not thrown. The method then returns null.
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, 
                                                                execInfo, 
                                                                null, 
                                                                getCurrentEvent(), logger, 
                                                                LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, 
            		"getK_Total_No_Of_Reject_Request_In_VT_KR_Acceptable_1574_KS_StartValue_787()",
                        "Exit:" + ret);
        }

        return ret;
    }
	
	
	
	/**
     * Retrieve the End Value for KPI Range acceptable for KPI Total No. of Reject Request in VT.
     * @returns the KPI Range End Value.
     * @throws OMRuntimeException all run time exceptions.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_VT_KR_Acceptable_1574_ES_EndValue_787()
                throws OMRuntimeException {
        // Returns the end of the VT "acceptable" range. It reads the same range bean as the start
        // getter, as long as no refresh happens between the two calls.
        final String METHOD = "getK_Total_No_Of_Reject_Request_In_VT_KR_Acceptable_1574_ES_EndValue_787()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, 
            		"getK_Total_No_Of_Reject_Request_In_VT_KR_Acceptable_1574_ES_EndValue_787()", "Entry");
        }

        // Make sure we have a current KPI Bean
        if (K_Total_No_Of_Reject_Request_In_VTKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Reject_Request_In_VT();
            K_Total_No_Of_Reject_Request_In_VTKpiBeanNeedsRefresh = false;
        }

		

        // get the corresponding KPI Range Bean 
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_VTKpiBean
                .getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // This id must stay equal to the one used by the start getter for this range.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_VT/acceptable")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // Check for KPI Range Bean access failure
        if (kpiRangeBean == null) {
            // we require KPI execution Information for each KPI Range Failure
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 																			
				"Total Reject Requests in VT", "Total_No._of_Reject_Request_in_VT");
			// The id and name "acceptable" match the range id suffix searched above.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
					kpiExecInfo, 
                    "acceptable",
                    "acceptable");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, 
                                                                        execInfo, 
                                                                        null, 
                                                                        getCurrentEvent(), logger, 
                                                                        LOGGER_NAME);
            // A missing range ends the request after it is reported.
            throw new StopFurtherExecutionException(e);
        } 

        // Fetch the value from the KPI Range Bean, the type of value is based on the KPI
        // We will use this value to construct an XML type.
        XsDecimal ret = null;
        BigDecimal value = null;
		

        // Access the Bean Value
        value = kpiRangeBean.getEndValue();

        // Construct the XML Type to return if we have a value and
        // raise error events if no value
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, 
                			"getK_Total_No_Of_Reject_Request_In_VT_KR_Acceptable_1574_ES_EndValue_787()",
                            "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                										getKPIContextDefinitionExecutionInformation(), 
                										"Total Reject Requests in VT", 
                										"Total_No._of_Reject_Request_in_VT");
            // A null end value is reported but not thrown. The method then returns null.
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, 
                                                                execInfo, 
                                                                null, 
                                                                getCurrentEvent(), logger, 
                                                                LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, 
            		"getK_Total_No_Of_Reject_Request_In_VT_KR_Acceptable_1574_ES_EndValue_787()",
                        "Exit:" + ret);
        }

        return ret;
    }
	
	/**
     * Retrieve the Start Value for KPI Range warning for KPI Total No. of Reject Request in VT.
     * @returns the KPI Range Start Value.
     * @throws OMRuntimeException all run time exceptions.
     */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_VT_KR_Warning_1576_KS_StartValue_788()
                throws OMRuntimeException {
        // Returns the start of the VT "warning" range. Lookup, failure and null handling follow
        // the "acceptable" getters.
        final String METHOD = "getK_Total_No_Of_Reject_Request_In_VT_KR_Warning_1576_KS_StartValue_788()";
        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, 
            		"getK_Total_No_Of_Reject_Request_In_VT_KR_Warning_1576_KS_StartValue_788()", "Entry");
        }

        // Make sure we have a current KPI Bean
        if (K_Total_No_Of_Reject_Request_In_VTKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Reject_Request_In_VT();
            K_Total_No_Of_Reject_Request_In_VTKpiBeanNeedsRefresh = false;
        }

		

        // get the corresponding KPI Range Bean 
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_VTKpiBean
                .getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // The "warning" suffix selects a different range bean of the same VT KPI, taken
                // from the shared cached bean.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_VT/warning")) {
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }

        // Check for KPI Range Bean access failure
        if (kpiRangeBean == null) {
            // we require KPI execution Information for each KPI Range Failure
			KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), 																			
				"Total Reject Requests in VT", "Total_No._of_Reject_Request_in_VT");
			// The id and name "warning" must match the suffix in the range id above, so the report
			// names the range that was looked up.
			KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
				kpiExecInfo,
                    "warning",
                    "warning");
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, 
                                                                        execInfo, 
                                                                        null, 
                                                                        getCurrentEvent(), logger, 
                                                                        LOGGER_NAME);
            // A missing warning range ends the request after it is reported.
            throw new StopFurtherExecutionException(e);
        } 

        // Fetch the value from the KPI Range Bean, the type of value is based on the KPI
        // We will use this value to construct an XML type.
        XsDecimal ret = null;
        BigDecimal value = null;
		

        // Access the Bean Value
        value = kpiRangeBean.getStartValue();

        // Construct the XML Type to return if we have a value and
        // raise error events if no value
        if (value != null) {
            if (logger.isLoggable(WsLevel.FINER))
                logger.logp(WsLevel.FINER, CLASSNAME, 
                			"getK_Total_No_Of_Reject_Request_In_VT_KR_Warning_1576_KS_StartValue_788()",
                            "KPI Value received from KPI Bean=" + value);
            ret = new XsDecimal(value);
        } else {
            KPIExecutionInformation execInfo = new KPIExecutionInformation(
                										getKPIContextDefinitionExecutionInformation(), 
                										"Total Reject Requests in VT", 
                										"Total_No._of_Reject_Request_in_VT");
            // A null start value is reported but not thrown. The method then returns null.
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, 
                                                                execInfo, 
                                                                null, 
                                                                getCurrentEvent(), logger, 
                                                                LOGGER_NAME);
        }

        if (logger.isLoggable(WsLevel.FINEST)) {
            logger.logp(WsLevel.FINEST, LOGGER_NAME, 
            		"getK_Total_No_Of_Reject_Request_In_VT_KR_Warning_1576_KS_StartValue_788()",
                        "Exit:" + ret);
        }

        // May be null when the warning range has no start value.
        return ret;
    }
	
	
}
