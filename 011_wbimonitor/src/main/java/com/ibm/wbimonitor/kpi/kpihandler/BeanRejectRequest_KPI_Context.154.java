package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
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

// Exposes the reject-request KPI context: getters for the KPI's value, target, and the start and
// end values of its acceptable and warning ranges, refreshing the underlying KPI bean when needed.
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context{ 
    
	
	private final String CLASSNAME = this.getClass().getName();
	
    private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
    private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
    

    /**
     * Holds the KPI bean that every getter reads. It stays null until the first refresh, so each
     * getter must run the refresh check before touching it.
     */
    private KpiBean K_Total_No_Of_Reject_Request_In_COKpiBean = null;
    /**
     * Shared by every getter below, so the bean is refreshed at most once per instance. The flag
     * is cleared only after the refresh call returns, so a refresh that throws leaves it true and
     * the next getter tries again.
     */
    private Boolean K_Total_No_Of_Reject_Request_In_COKpiBeanNeedsRefresh = true; //False after first refresh.


    ///////////////////////////////GETTERS///////////////////////////////

    /**
    * Gets the value of the KPI.
    * @return the KPI Value. If the value is null, it is either not configured or failed to be computed and is passed to the exception handler.
    */
    public XsDecimal getK_Total_No_Of_Reject_Request_In_CO() throws OMRuntimeException {
        final String METHOD = "getK_Total_No_Of_Reject_Request_In_CO()";
        
        // The level check keeps the trace message from being built when FINEST tracing is off.
        if(logger.isLoggable(WsLevel.FINEST)){
	        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Set the returned KPI Value to be null.
        XsDecimal ret = null;

        //First retrieve the KPI Bean.
        if (K_Total_No_Of_Reject_Request_In_COKpiBeanNeedsRefresh) {
            // Runs only on the first call to any getter on this instance. Later calls reuse the
            // bean it left in place.
            refreshK_Total_No_Of_Reject_Request_In_CO();       
            K_Total_No_Of_Reject_Request_In_COKpiBeanNeedsRefresh = false;
        }

        
        BigDecimal value = null;
        value = K_Total_No_Of_Reject_Request_In_COKpiBean.getKpiValue();

        if (value != null) {
        	// Guarded so the value is only turned into a string when FINER tracing is on.
        	if(logger.isLoggable(WsLevel.FINER)){
	        	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
        	}
            ret = new XsDecimal(value);
        } else { 
            //null value is not allowed here 
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in CO", "Total_No._of_Reject_Request_in_CO");
            KpiAccessException e = new KpiAccessException("KPI value was null");
            // This branch does not throw by itself; the handler decides. If the handler returns,
            // the method goes on and returns null, as the Javadoc describes.
            MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null/*Data Dependency Information*/,
                                                getCurrentEvent(), logger, LOGGER_NAME);
        }
        
        if(logger.isLoggable(WsLevel.FINEST)){
         	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        // Null only when the KPI value was null and the exception handler returned without
        // throwing.
        return ret;
    }

	/**
	 * This method returns the target for the KPI.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_CO_Target_310() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_CO_Target_310()";

        if(logger.isLoggable(WsLevel.FINEST)){
	        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Set the returned KPI Value to be null.
        XsDecimal ret = null;

        //First retrieve the KPI Bean.
        if (K_Total_No_Of_Reject_Request_In_COKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Reject_Request_In_CO();       
            K_Total_No_Of_Reject_Request_In_COKpiBeanNeedsRefresh = false;
        }

        
        BigDecimal value = null;
        value = K_Total_No_Of_Reject_Request_In_COKpiBean.getTarget();

        if (value != null) {
        	if(logger.isLoggable(WsLevel.FINER)){
	        	logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
        	}
            ret = new XsDecimal(value);
        } else { 
            //null value is not allowed here 
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in CO", "Total_No._of_Reject_Request_in_CO");
            KpiAccessException e = new KpiAccessException("KPI target value was null");
            // A missing target is reported through its own handler entry, separate from a missing
            // KPI value.
            MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null/*Data Dependency Information*/,
                                                getCurrentEvent(), logger, LOGGER_NAME);
        }
        
        if(logger.isLoggable(WsLevel.FINEST)){
         	logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
	}

	/**
	 * This method returns the value of the start of a range for the KPI.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_CO_KR_Acceptable_1844_KS_StartValue_922() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_CO_KR_Acceptable_1844_KS_StartValue_922()";

		if(logger.isLoggable(WsLevel.FINEST)){
        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

        // Set the returned value to be null.
        XsDecimal ret = null;

        //First retrieve the KPI Bean.
        if (K_Total_No_Of_Reject_Request_In_COKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Reject_Request_In_CO();       
            K_Total_No_Of_Reject_Request_In_COKpiBeanNeedsRefresh = false;
        }

        // Get the KpiRangeBean for this range.
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_COKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        // A null list and a list with no matching id are handled the same way: both leave
        // kpiRangeBean null and reach the failure branch below.
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // Only the first range with this exact id is used, and any later duplicates are
                // ignored. The acceptable end-value getter searches for the same id, so a change
                // to the id must be made in both.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_CO/acceptable")){
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        
        //Process the exception in case the KPI range bean is null.
        if (kpiRangeBean == null) { 
            //null value is not allowed here 
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in CO", "Total_No._of_Reject_Request_in_CO");
            // The range execution information adds the range name "acceptable" to the KPI
            // information, so the handler can report which range was missing.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable"); 
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null /*Data Dependency Information*/,
                                                getCurrentEvent(), logger, LOGGER_NAME);
            // Unlike the null-value branches, this path always ends here, even if the handler
            // returns. There is no range bean to read a start value from.
            throw new StopFurtherExecutionException(e);
        }

        BigDecimal value = null;
        value = kpiRangeBean.getStartValue();

        if (value != null) {
			if(logger.isLoggable(WsLevel.FINER)){
        		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
            ret = new XsDecimal(value);
        } else { 
            //null value is not allowed here 
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in CO", "Total_No._of_Reject_Request_in_CO");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // As with the KPI value, a null start value goes to the handler. If the handler
            // returns, null is returned.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null/*Data Dependency Information*/,
                                                getCurrentEvent(), logger, LOGGER_NAME);
        }
		
        if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
	}

	/**
	 * This method returns the value of the end of a range for the KPI.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_CO_KR_Acceptable_1844_ES_EndValue_922() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_CO_KR_Acceptable_1844_ES_EndValue_922()";

        if(logger.isLoggable(WsLevel.FINEST)){
	        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Set the returned value to be null.
        XsDecimal ret = null;

        //First retrieve the KPI Bean.
        if (K_Total_No_Of_Reject_Request_In_COKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Reject_Request_In_CO();       
            K_Total_No_Of_Reject_Request_In_COKpiBeanNeedsRefresh = false;
        }

        // Get the KpiRangeBean for this range.
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_COKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // Must stay the same id as in the acceptable start-value getter, so that both read
                // the same range bean.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_CO/acceptable")){
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        
        //Process the exception in case the KPI range bean is null.
        if (kpiRangeBean == null) { 
            //null value is not allowed here 
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in CO", "Total_No._of_Reject_Request_in_CO");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "acceptable", "acceptable"); 
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null /*Data Dependency Information*/,
                                                getCurrentEvent(), logger, LOGGER_NAME);
            // Execution always stops here when the acceptable range is missing, whatever the
            // handler does.
            throw new StopFurtherExecutionException(e);
        }

        BigDecimal value = null;
        value = kpiRangeBean.getEndValue();

        if (value != null) {
			if(logger.isLoggable(WsLevel.FINER)){
        		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
            ret = new XsDecimal(value);
        } else { 
            //null value is not allowed here 
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in CO", "Total_No._of_Reject_Request_in_CO");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // A null end value goes to the handler. If the handler returns, null is returned.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null/*Data Dependency Information*/,
                                                getCurrentEvent(), logger, LOGGER_NAME);
        }
		
        if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
	}

	/**
	 * This method returns the value of the start of a range for the KPI.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_CO_KR_Warning_1846_KS_StartValue_923() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_CO_KR_Warning_1846_KS_StartValue_923()";

        if(logger.isLoggable(WsLevel.FINEST)){
	        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
        }

        // Set the returned value to be null.
        XsDecimal ret = null;

        //First retrieve the KPI Bean.
        if (K_Total_No_Of_Reject_Request_In_COKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Reject_Request_In_CO();       
            K_Total_No_Of_Reject_Request_In_COKpiBeanNeedsRefresh = false;
        }

        // Get the KpiRangeBean for this range.
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_COKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // Only the first range with the warning id is used. The warning end-value getter
                // searches for the same id, so a change to the id must be made in both.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_CO/warning")){
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        
        //Process the exception in case the KPI range bean is null.
        if (kpiRangeBean == null) { 
            //null value is not allowed here 
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in CO", "Total_No._of_Reject_Request_in_CO");
            // The range name "warning" is passed so the handler can tell this failure apart from a
            // missing acceptable range.
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning"); 
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null /*Data Dependency Information*/,
                                                getCurrentEvent(), logger, LOGGER_NAME);
            // Execution always stops here when the warning range is missing, whatever the handler
            // does.
            throw new StopFurtherExecutionException(e);
        }

        BigDecimal value = null;
        value = kpiRangeBean.getStartValue();

        if (value != null) {
			if(logger.isLoggable(WsLevel.FINER)){
        		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
            ret = new XsDecimal(value);
        } else { 
            //null value is not allowed here 
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in CO", "Total_No._of_Reject_Request_in_CO");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // A null warning start value goes to the handler. If the handler returns, null is
            // returned.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null/*Data Dependency Information*/,
                                                getCurrentEvent(), logger, LOGGER_NAME);
        }
		
        if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
	}

	/**
	 * This method returns the value of the end of a range for the KPI.
	 */
	public XsDecimal getK_Total_No_Of_Reject_Request_In_CO_KR_Warning_1846_ES_EndValue_923() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Reject_Request_In_CO_KR_Warning_1846_ES_EndValue_923()";

		if(logger.isLoggable(WsLevel.FINEST)){
	        logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}

        // Set the returned value to be null.
        XsDecimal ret = null;

        //First retrieve the KPI Bean.
        if (K_Total_No_Of_Reject_Request_In_COKpiBeanNeedsRefresh) {
            refreshK_Total_No_Of_Reject_Request_In_CO();       
            K_Total_No_Of_Reject_Request_In_COKpiBeanNeedsRefresh = false;
        }

        // Get the KpiRangeBean for this range.
        List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_COKpiBean.getKpiRangeBeans();
        KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
            for (KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
                // Must stay the same id as in the warning start-value getter, so that both read
                // the same range bean.
                if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_CO/warning")){
                    kpiRangeBean = currentKpiRangeBean;
                    break;
                }
            }
        }
        
        //Process the exception in case the KPI range bean is null.
        if (kpiRangeBean == null) { 
            //null value is not allowed here 
            KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in CO", "Total_No._of_Reject_Request_in_CO");
            KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "warning", "warning"); 
            KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
            MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null /*Data Dependency Information*/,
                                                getCurrentEvent(), logger, LOGGER_NAME);
            // Execution always stops here when the warning range is missing, whatever the handler
            // does.
            throw new StopFurtherExecutionException(e);
        }

        BigDecimal value = null;
        value = kpiRangeBean.getEndValue();

        if (value != null) {
			if(logger.isLoggable(WsLevel.FINER)){
        		logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
            ret = new XsDecimal(value);
        } else { 
            //null value is not allowed here 
            KPIExecutionInformation execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in CO", "Total_No._of_Reject_Request_in_CO");
            KpiAccessException e = new KpiAccessException("KPI range value was null");
            // A null warning end value goes to the handler. If the handler returns, null is
            // returned.
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null/*Data Dependency Information*/,
                                                getCurrentEvent(), logger, LOGGER_NAME);
        }
		
        if(logger.isLoggable(WsLevel.FINEST)){
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
        }
        return ret;
	}

}
