package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.KpiAccess;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.websphere.logging.WsLevel;

import java.util.logging.Logger;

/*
 * Accessors and refresh logic for the reject request KPI values, ranges and
 * targets in FL and ID.
 */
public class BeanRejectRequest_KPI_Context extends BaseBeanRejectRequest_KPI_Context implements RejectRequest_KPI_Context {
  /**
   * The fully-qualified classname is useful for logger calls that have to
   * specify a classname explicitly.
   *
   */
		
		private final String CLASSNAME = this.getClass().getName();
		
		/**
		 * The logger name is passed into the WBI Monitor logging framework to create
		 * a WBI Monitor Message object.
		 */
		private String LOGGER_NAME = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
		
		/**
	     * Java Logging utility logger, using the runtime message bundle.
		 */
		private static Logger logger = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context", "com.ibm.wbimonitor.server.common.runtimeMessages");
		

	    /**
	     * This is null until something assigns it. Any refresh before that fails when kpiAccess is
	     * dereferenced.
	     */
	    protected KpiAccess kpiAccess = null;

		
	    /**
	     * The KpiBean that this KPI Context uses to obtain the value refreshed as needed for
	     * Total_No._of_Reject_Request_in_FL
	     */
		private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Total_No_Of_Reject_Request_In_FLKpiBean = null;
		/**
		 * The flag is cleared only after the refresh returns. A failed refresh throws
		 * StopFurtherExecutionException first, so the flag stays true and the next getter retries
		 * the refresh.
		 */
		private java.lang.Boolean K_Total_No_Of_Reject_Request_In_FLKpiBeanNeedsRefresh = true;
		
		
		
		
	    /**
	     * The KpiBean that this KPI Context uses to obtain the value refreshed as needed for
	     * Total_No._of_Reject_Request_in_ID
	     */
		private com.ibm.wbimonitor.kpi.spi.beans.KpiBean K_Total_No_Of_Reject_Request_In_IDKpiBean = null;
		/**
		 * One flag covers the value, target and every range getter for the ID KPI. The first of
		 * them to run refreshes the bean, and all later reads use that same snapshot. After that,
		 * only a direct call to refreshK_Total_No_Of_Reject_Request_In_ID replaces the bean, and
		 * that call leaves this flag untouched.
		 */
		private java.lang.Boolean K_Total_No_Of_Reject_Request_In_IDKpiBeanNeedsRefresh = true;
		
		
		
		
	
	/**getK_Total_No_Of_Reject_Request_In_FL_KR_Attention_1692_ES_EndValue_846
	 * 
	 * End Value for Key Range attention from kpi Total_No._of_Reject_Request_in_FL
	 *
	 */	

	public XsDecimal getK_Total_No_Of_Reject_Request_In_FL_KR_Attention_1692_ES_EndValue_846()
			throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Reject_Request_In_FL_KR_Attention_1692_ES_EndValue_846()";
	
		// Do any refresh steps that are needed first
		// Then navigate from the Kpi/Kpi Range and obtain the required value as
		// a Java type. The KPIBean has Java types.
	
		if (logger.isLoggable(WsLevel.FINEST)) {
			// Entry and exit trace lines give LOGGER_NAME as the source class, while the FINER
			// value lines use CLASSNAME. The same method therefore appears under two source names
			// in the log.
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// do an automatic refresh on the first request for this kpi key values
		if (this.K_Total_No_Of_Reject_Request_In_FLKpiBeanNeedsRefresh) {
			this.refreshK_Total_No_Of_Reject_Request_In_FL();
    	  	// Setting flag so no more automatic refresh exercised
        	K_Total_No_Of_Reject_Request_In_FLKpiBeanNeedsRefresh = false;
		}

        // The range list is read from whatever bean the FL refresh left in the field. There is no
        // null check on the bean itself.
        java.util.List<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_FLKpiBean.getKpiRangeBeans();
        com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean kpiRangeBean = null;
        // A null list and a list with no matching id end the same way: kpiRangeBean stays null and
        // the missing-range branch below runs.
        if (kpiRangeBeans != null) {
	        for (com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
	            // Ranges are matched by exact id, "/HealthcarePayer/<KPI id>/<range id>". The
	            // first match wins, so a duplicate id later in the list is ignored.
	            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_FL/attention")) {
	                kpiRangeBean = currentKpiRangeBean;
	                break;
	            }
	        }
        }
        // A missing range is fatal, unlike a null value inside a found range. The handler gets
        // range-level execution info with the range id, "attention", so the report names the range
        // as well as the KPI.
        if (kpiRangeBean == null) {
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
        		this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in FL", "Total_No._of_Reject_Request_in_FL");
        	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
        		kpiExecInfo, "attention", "attention");
        	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
        	
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
			
        	throw new StopFurtherExecutionException(e);
        }
		XsDecimal ret= null;
		java.math.BigDecimal value = null;
		// A range with a null end value is not fatal. The handler below is called, and if it
		// returns, the method returns null.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			// The isLoggable guard keeps the string concatenation with the value from running when
			// FINER is off.
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
        	// Only KPI-level information is passed here, because the range itself was found and
        	// only its value is absent.
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(
            		this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in FL", "Total_No._of_Reject_Request_in_FL");
        	KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		// ret is null exactly when the range end value was null and the handler returned without
		// throwing.
		return ret;
		
	}
	
	
	

	
	/**refreshK_Total_No_Of_Reject_Request_In_ID
	 * 
	 * Refresh method for KPI Context: Total_No._of_Reject_Request_in_ID
	 *
	 */	

	public void refreshK_Total_No_Of_Reject_Request_In_ID()
		throws OMRuntimeException {
		String METHOD = "refreshK_Total_No_Of_Reject_Request_In_ID() ";
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		
		// Refresh the K_Total_No_Of_Reject_Request_In_IDKpiBean through kpiAccess
		try {
			 // The current bean is passed in and the returned one replaces it, so the field
			 // changes only when this call returns normally. On the first refresh the passed bean
			 // is still null. kpiAccess must be assigned before this line runs.
			 K_Total_No_Of_Reject_Request_In_IDKpiBean = this.kpiAccess.refreshKpiValueTargetRanges(K_Total_No_Of_Reject_Request_In_IDKpiBean);
		} catch (com.ibm.wbimonitor.kpi.spi.KpiAccessException e) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in ID", "Total_No._of_Reject_Request_in_ID");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
        	// The handler reports the failure first, and the throw then ends processing. Callers
        	// never see a half-refreshed bean.
        	throw new StopFurtherExecutionException(e);
		}
		// A null result is treated like an access failure and stops execution. After this method
		// returns normally, the ID bean is never null, so the getters can dereference it without
		// checking.
		if (K_Total_No_Of_Reject_Request_In_IDKpiBean == null) {
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in ID", "Total_No._of_Reject_Request_in_ID");
			KpiAccessException e = new KpiAccessException("KPI Bean was null");
			MCExceptionHandler.handleKpiBeanRefreshAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
        	throw new StopFurtherExecutionException(e);
		}

		else {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Refreshed KPI Bean=/HealthcarePayer/Total_No._of_Reject_Request_in_ID");
			}

			if (logger.isLoggable(WsLevel.FINEST)) {
				logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit");
			}
		}
		
	}
	
	
	
	/**getK_Total_No_Of_Reject_Request_In_ID
	 * 
	 * Value for KPI Context: Total_No._of_Reject_Request_in_ID
	 *
	 */	
	
	public XsDecimal getK_Total_No_Of_Reject_Request_In_ID()
		throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Reject_Request_In_ID()";
	
		// Do any refresh steps that are needed first
		// Then obtain the required value from the KPIBean as
		// a Java type. The KPIBean has Java types.
	
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// do an automatic refresh on the first request for this kpi key values
		if (this.K_Total_No_Of_Reject_Request_In_IDKpiBeanNeedsRefresh) {
			this.refreshK_Total_No_Of_Reject_Request_In_ID();
			// Setting flag so no more automatic refresh exercised
        	K_Total_No_Of_Reject_Request_In_IDKpiBeanNeedsRefresh = false;			
		}
		XsDecimal ret= null;
		
		java.math.BigDecimal value = null;
		// The bean is known to be non-null here, either from this refresh or from an earlier
		// successful one. The KPI value inside it may still be null.
		value = K_Total_No_Of_Reject_Request_In_IDKpiBean.getKpiValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			// There is a KPI Bean, but the Java value in it was null. 
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in ID", "Total_No._of_Reject_Request_in_ID");
        	KpiAccessException e = new KpiAccessException("KPI value was null");
        	// There is no throw after this handler call, so if it returns, the getter returns null
        	// rather than stopping execution.
        	MCExceptionHandler.handleKpiValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
		
	}
	
	
	
	/**getK_Total_No_Of_Reject_Request_In_ID_Target_285
	 * 
	 * Target for KPI Context: Total_No._of_Reject_Request_in_ID
	 *
	 */	
	
	public XsDecimal getK_Total_No_Of_Reject_Request_In_ID_Target_285()
		throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Reject_Request_In_ID_Target_285()";
	
		// Do any refresh steps that are needed first
		// Then obtain the required target from the KPIBean as
		// a Java type. The KPIBean has Java types.
	
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// do an automatic refresh on the first request for this kpi key values
		if (this.K_Total_No_Of_Reject_Request_In_IDKpiBeanNeedsRefresh) {
			this.refreshK_Total_No_Of_Reject_Request_In_ID();
			// Setting flag so no more automatic refresh exercised
        	K_Total_No_Of_Reject_Request_In_IDKpiBeanNeedsRefresh = false;			
		}
		XsDecimal ret= null;
		
		java.math.BigDecimal value = null;
		// The target is read from the same refreshed bean as the KPI value. A null target is
		// reported through its own handler, separate from a null KPI value.
		value = K_Total_No_Of_Reject_Request_In_IDKpiBean.getTarget();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
			// There is a KPI Bean, but the Java value in it was null. 
			KPIExecutionInformation execInfo = new KPIExecutionInformation(
					this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in ID", "Total_No._of_Reject_Request_in_ID");
        	KpiAccessException e = new KpiAccessException("KPI target value was null");
            // As with the value getter, the method returns null if this handler returns.
            MCExceptionHandler.handleKpiTargetValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
		
	}
	
	
	
	/**getK_Total_No_Of_Reject_Request_In_ID_KR_Acceptable_1694_KS_StartValue_847
	 * 
	 * Start Value for Key Range acceptable from kpi Total_No._of_Reject_Request_in_ID
	 *
	 */	

	public XsDecimal getK_Total_No_Of_Reject_Request_In_ID_KR_Acceptable_1694_KS_StartValue_847()
			throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Reject_Request_In_ID_KR_Acceptable_1694_KS_StartValue_847()";
	
		// Do any refresh steps that are needed first
		// Then navigate from the Kpi/Kpi Range and obtain the required value as
		// a Java type. The KPIBean has Java types.
	
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// do an automatic refresh on the first request for this kpi key values
		if (this.K_Total_No_Of_Reject_Request_In_IDKpiBeanNeedsRefresh) {
			this.refreshK_Total_No_Of_Reject_Request_In_ID();
    	  	// Setting flag so no more automatic refresh exercised
        	K_Total_No_Of_Reject_Request_In_IDKpiBeanNeedsRefresh = false;
		}

        // The ID bean cannot be null here. The refresh throws instead of leaving it null, and once
        // the flag is false it has already been set.
        java.util.List<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_IDKpiBean.getKpiRangeBeans();
        com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
	        for (com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
	            // The acceptable start and end getters look up this same id separately. If the
	            // bean is refreshed between the two calls, they may read different range beans.
	            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_ID/acceptable")) {
	                kpiRangeBean = currentKpiRangeBean;
	                break;
	            }
	        }
        }
        if (kpiRangeBean == null) {
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
        		this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in ID", "Total_No._of_Reject_Request_in_ID");
        	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
        		kpiExecInfo, "acceptable", "acceptable");
        	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
        	
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
			
        	throw new StopFurtherExecutionException(e);
        }
		XsDecimal ret= null;
		java.math.BigDecimal value = null;
		// A range can exist with a null start value. This is reported but is not fatal, and the
		// result is null.
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(
            		this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in ID", "Total_No._of_Reject_Request_in_ID");
        	KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
		
	}
	
	
	

	
	/**getK_Total_No_Of_Reject_Request_In_ID_KR_Acceptable_1694_ES_EndValue_847
	 * 
	 * End Value for Key Range acceptable from kpi Total_No._of_Reject_Request_in_ID
	 *
	 */	

	public XsDecimal getK_Total_No_Of_Reject_Request_In_ID_KR_Acceptable_1694_ES_EndValue_847()
			throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Reject_Request_In_ID_KR_Acceptable_1694_ES_EndValue_847()";
	
		// Do any refresh steps that are needed first
		// Then navigate from the Kpi/Kpi Range and obtain the required value as
		// a Java type. The KPIBean has Java types.
	
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// do an automatic refresh on the first request for this kpi key values
		if (this.K_Total_No_Of_Reject_Request_In_IDKpiBeanNeedsRefresh) {
			this.refreshK_Total_No_Of_Reject_Request_In_ID();
    	  	// Setting flag so no more automatic refresh exercised
        	K_Total_No_Of_Reject_Request_In_IDKpiBeanNeedsRefresh = false;
		}

        java.util.List<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_IDKpiBean.getKpiRangeBeans();
        com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
	        for (com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
	            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_ID/acceptable")) {
	                kpiRangeBean = currentKpiRangeBean;
	                break;
	            }
	        }
        }
        if (kpiRangeBean == null) {
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
        		this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in ID", "Total_No._of_Reject_Request_in_ID");
        	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
        		kpiExecInfo, "acceptable", "acceptable");
        	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
        	
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
			
        	throw new StopFurtherExecutionException(e);
        }
		XsDecimal ret= null;
		java.math.BigDecimal value = null;
		// This is the end of the same "acceptable" range whose start is read above. The two
		// getters do not check that start is at most end.
		value = kpiRangeBean.getEndValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(
            		this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in ID", "Total_No._of_Reject_Request_in_ID");
        	KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
		
	}
	
	
	

	
	/**getK_Total_No_Of_Reject_Request_In_ID_KR_Warning_1696_KS_StartValue_848
	 * 
	 * Start Value for Key Range warning from kpi Total_No._of_Reject_Request_in_ID
	 *
	 */	

	public XsDecimal getK_Total_No_Of_Reject_Request_In_ID_KR_Warning_1696_KS_StartValue_848()
			throws OMRuntimeException {
		String METHOD = "getK_Total_No_Of_Reject_Request_In_ID_KR_Warning_1696_KS_StartValue_848()";
	
		// Do any refresh steps that are needed first
		// Then navigate from the Kpi/Kpi Range and obtain the required value as
		// a Java type. The KPIBean has Java types.
	
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Entry");
		}
		// do an automatic refresh on the first request for this kpi key values
		if (this.K_Total_No_Of_Reject_Request_In_IDKpiBeanNeedsRefresh) {
			this.refreshK_Total_No_Of_Reject_Request_In_ID();
    	  	// Setting flag so no more automatic refresh exercised
        	K_Total_No_Of_Reject_Request_In_IDKpiBeanNeedsRefresh = false;
		}

        java.util.List<com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Reject_Request_In_IDKpiBean.getKpiRangeBeans();
        com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean kpiRangeBean = null;
        if (kpiRangeBeans != null) {
	        for (com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean currentKpiRangeBean : kpiRangeBeans) {
	            // The warning range is looked up the same way as acceptable. A KPI that defines
	            // only some ranges fails only in the getters for the missing ones.
	            if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Reject_Request_in_ID/warning")) {
	                kpiRangeBean = currentKpiRangeBean;
	                break;
	            }
	        }
        }
        if (kpiRangeBean == null) {
        	KPIExecutionInformation kpiExecInfo = new KPIExecutionInformation(
        		this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in ID", "Total_No._of_Reject_Request_in_ID");
        	KPIRangeExecutionInformation execInfo = new KPIRangeExecutionInformation(
        		kpiExecInfo, "warning", "warning");
        	KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
        	
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME );
			
        	throw new StopFurtherExecutionException(e);
        }
		XsDecimal ret= null;
		java.math.BigDecimal value = null;
		value = kpiRangeBean.getStartValue();
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) {
				logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean=" + value);
			}
			ret = new XsDecimal(value);
		}
		else {
        	KPIExecutionInformation execInfo = new KPIExecutionInformation(
            		this.getKPIContextDefinitionExecutionInformation(), "Total Reject Requests in ID", "Total_No._of_Reject_Request_in_ID");
        	KpiAccessException e = new KpiAccessException("KPI range value was null");
            MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		
		if (logger.isLoggable(WsLevel.FINEST)) {
			logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		}
		return ret;
		
	}
	
	
	

}
