package com.ibm.wbimonitor.kpi.kpihandler;

import com.ibm.wbimonitor.kpi.BaseBeanRejectRequest_KPI_Context;
import com.ibm.wbimonitor.kpi.spi.beans.KpiBean;
import com.ibm.wbimonitor.kpi.spi.beans.KpiRangeBean;
import com.ibm.wbimonitor.persistence.MonitorPersistentManager;
import com.ibm.wbimonitor.persistence.SQLNull;
import com.ibm.wbimonitor.server.common.exception.KpiAccessException;
import com.ibm.wbimonitor.server.common.exception.OMRuntimeException;
import com.ibm.wbimonitor.server.common.exception.StopFurtherExecutionException;
import com.ibm.wbimonitor.server.common.returninfo.KPIExecutionInformation;
import com.ibm.wbimonitor.server.common.returninfo.KPIRangeExecutionInformation;
import com.ibm.wbimonitor.server.modellogic.MCExceptionHandler;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDateTime;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDecimal;
import com.ibm.wbimonitor.xml.server.gen.exp.XsDuration;
import com.ibm.wbimonitor.xml.server.gen.exp.XsInteger;
import com.ibm.websphere.logging.WsLevel;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * KPI context "Total No. of Invalid Patient IDs" for the RejectRequest trigger. It reads the
 * bounds of the "low" and "high" KPI ranges from one cached KpiBean. It reads and writes the
 * trigger fields LE_REJECTREQUEST, a boolean stored as 1 or 0, and NE_REJECTREQUEST_1, a timestamp
 * or SQL NULL.
 */
public class BeanRejectRequest_KPI_Context extends
		BaseBeanRejectRequest_KPI_Context implements
		RejectRequest_KPI_Context {

	private final String CLASSNAME = this.getClass().getName();
	private String LOGGER_NAME      = "com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context:";
	private static Logger logger   = Logger.getLogger("com.ibm.wbimonitor.mm.HealthcarePayer.20080730120502.kpi.kpihandler.BeanRejectRequest_KPI_Context",
			"com.ibm.wbimonitor.server.common.runtimeMessages");
	private MonitorPersistentManager mpm = null;

	// KPI: Total No. of Invalid Patient IDs, which uses two KPI Ranges:
	// - low
	// - high

	// A variable to hold onto the KpiBean (previously read from the
	// persistence tables) that contains data for the Total No. of Invalid
	// Patient IDs KPI Context.
	private KpiBean K_Total_No_Of_Invalid_Patient_IDsKpiBean = null;
	
	// A flag to indicate if we should refresh the KPI bean for the Total No. of
	// Invalid Patient IDs KPI Context, the next time the accessor methods for this
	// KPI Context are called.
	// It is set to false once the bean has been refreshed.
	private Boolean K_Total_No_Of_Invalid_Patient_IDsKpiBeanNeedsRefresh = true;

	
	//// KPI: Total_No._of_Invalid_Patient_IDs
	/**
	 * Accessor for the endValue of the KPI Range "low",
	 * which exists for the 
	 * KPI Context "Total No. of Invalid Patient IDs"
	 */
	public XsDecimal getK_Total_No_Of_Invalid_Patient_IDs_KR_Low_1872_ES_EndValue_936() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Invalid_Patient_IDs_KR_Low_1872_ES_EndValue_936()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
		
		// Refresh the KpiBean if it needs to be refreshed
		if ( K_Total_No_Of_Invalid_Patient_IDsKpiBeanNeedsRefresh ) {
			// Refresh the KPI beans for this KpiContext in memory
			refreshK_Total_No_Of_Invalid_Patient_IDs();
			// Reset the "needs refresh" flag to false for this KpiContext
			K_Total_No_Of_Invalid_Patient_IDsKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		// Determine the KPI Range by iterating over the list of KPI Range Beans for this KPI Context 
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Invalid_Patient_IDsKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			Iterator it = kpiRangeBeans.iterator();
			while (it.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)it.next();
				// The range ID must match the full path exactly. The first match wins, so a later
				// entry with the same ID is never read.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Invalid_Patient_IDs/low")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		// A null range list and a list without this range both end here. The handler only reports
		// the failure, and the throw that follows stops the accessor, so callers never get a
		// missing range back as null.
		if (kpiRangeBean == null) {
			
			// The KPI Range Bean for the KPI Range whose name matches the string "low"
			// could not be found.  This is a problem.
			KPIExecutionInformation kpiExecInfo = null;
			KPIRangeExecutionInformation execInfo = null;
			kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Invalid Patient IDs", "Total_No._of_Invalid_Patient_IDs");
			execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "low", "low");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		// ret stays null unless the range holds a value.
		XsDecimal ret = null;
		BigDecimal value = null;

		// Only the end bound of "low" is read here. Its start bound has no accessor in this class.
		value = kpiRangeBean.getEndValue();
		
		// A missing end value is reported but not thrown, so callers of this accessor must handle
		// a null result.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value );
			ret = new XsDecimal(value);
		} else {
			// The value of the KPI Range is null.
			// This is not fatal: it is reported and null is returned.
			KPIExecutionInformation execInfo = null;
			execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Invalid Patient IDs", "Total_No._of_Invalid_Patient_IDs");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	//// KPI: Total_No._of_Invalid_Patient_IDs
	/**
	 * Accessor for the startValue of the KPI Range "high",
	 * which exists for the 
	 * KPI Context "Total No. of Invalid Patient IDs"
	 */
	public XsDecimal getK_Total_No_Of_Invalid_Patient_IDs_KR_High_1874_KS_StartValue_937() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Invalid_Patient_IDs_KR_High_1874_KS_StartValue_937()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
		
		// Refresh the KpiBean if it needs to be refreshed
		if ( K_Total_No_Of_Invalid_Patient_IDsKpiBeanNeedsRefresh ) {
			// Refresh the KPI beans for this KpiContext in memory
			refreshK_Total_No_Of_Invalid_Patient_IDs();
			// Reset the "needs refresh" flag to false for this KpiContext
			K_Total_No_Of_Invalid_Patient_IDsKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		// Determine the KPI Range by iterating over the list of KPI Range Beans for this KPI Context 
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Invalid_Patient_IDsKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			Iterator it = kpiRangeBeans.iterator();
			while (it.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)it.next();
				// Both "high" accessors look up this same range ID. They differ only in reading
				// the start value or the end value.
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Invalid_Patient_IDs/high")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			
			// The KPI Range Bean for the KPI Range whose name matches the string "high"
			// could not be found.  This is a problem.
			KPIExecutionInformation kpiExecInfo = null;
			KPIRangeExecutionInformation execInfo = null;
			kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Invalid Patient IDs", "Total_No._of_Invalid_Patient_IDs");
			execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "high", "high");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		value = kpiRangeBean.getStartValue();
		
		// A missing start value is reported but not thrown, so callers of this accessor must
		// handle a null result.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value );
			ret = new XsDecimal(value);
		} else {
			// The value of the KPI Range is null.
			// This is not fatal: it is reported and null is returned.
			KPIExecutionInformation execInfo = null;
			execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Invalid Patient IDs", "Total_No._of_Invalid_Patient_IDs");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	//// KPI: Total_No._of_Invalid_Patient_IDs
	/**
	 * Accessor for the endValue of the KPI Range "high",
	 * which exists for the 
	 * KPI Context "Total No. of Invalid Patient IDs"
	 */
	public XsDecimal getK_Total_No_Of_Invalid_Patient_IDs_KR_High_1874_ES_EndValue_937() throws OMRuntimeException {
		final String METHOD = "getK_Total_No_Of_Invalid_Patient_IDs_KR_High_1874_ES_EndValue_937()";
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST,LOGGER_NAME, METHOD, "Entry");
		
		// Refresh the KpiBean if it needs to be refreshed
		if ( K_Total_No_Of_Invalid_Patient_IDsKpiBeanNeedsRefresh ) {
			// Refresh the KPI beans for this KpiContext in memory
			refreshK_Total_No_Of_Invalid_Patient_IDs();
			// Reset the "needs refresh" flag to false for this KpiContext
			K_Total_No_Of_Invalid_Patient_IDsKpiBeanNeedsRefresh = false;
		}

		KpiRangeBean kpiRangeBean = null;
		// Determine the KPI Range by iterating over the list of KPI Range Beans for this KPI Context 
		List<KpiRangeBean> kpiRangeBeans = K_Total_No_Of_Invalid_Patient_IDsKpiBean.getKpiRangeBeans();
		if (kpiRangeBeans != null) {
			Iterator it = kpiRangeBeans.iterator();
			while (it.hasNext()) {
				KpiRangeBean currentKpiRangeBean = (KpiRangeBean)it.next();
				if (currentKpiRangeBean.getKpiRangeId().equals("/HealthcarePayer/Total_No._of_Invalid_Patient_IDs/high")) {
					kpiRangeBean = currentKpiRangeBean;
					break;
				}
			}
		}
		if (kpiRangeBean == null) {
			
			// The KPI Range Bean for the KPI Range whose name matches the string "high"
			// could not be found.  This is a problem.
			KPIExecutionInformation kpiExecInfo = null;
			KPIRangeExecutionInformation execInfo = null;
			kpiExecInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Invalid Patient IDs", "Total_No._of_Invalid_Patient_IDs");
			execInfo = new KPIRangeExecutionInformation(kpiExecInfo, "high", "high");
			KpiAccessException e = new KpiAccessException("KPI Range Bean was null");
			MCExceptionHandler.handleKpiRangeBeanAccessFailureThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
			throw new StopFurtherExecutionException(e);
		}

		XsDecimal ret = null;
		BigDecimal value = null;

		value = kpiRangeBean.getEndValue();
		
		// A missing end value is reported but not thrown, so callers of this accessor must handle
		// a null result.
		if (value != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "KPI Value received from KPI Bean="+value );
			ret = new XsDecimal(value);
		} else {
			// The value of the KPI Range is null.
			// This is not fatal: it is reported and null is returned.
			KPIExecutionInformation execInfo = null;
			execInfo = new KPIExecutionInformation(getKPIContextDefinitionExecutionInformation(), "Total Invalid Patient IDs", "Total_No._of_Invalid_Patient_IDs");
			KpiAccessException e = new KpiAccessException("KPI range value was null");
			MCExceptionHandler.handleKpiRangeValueNullThrowable(getConfig(), e, execInfo, null, getCurrentEvent(), logger, LOGGER_NAME);
		}
		if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, LOGGER_NAME, METHOD, "Exit:" + ret);
		return ret;
	}

	/**
	 * Creates the trigger field LE_REJECTREQUEST with the given value,
	 * unless it already exists.
	 *
	 * @param     valX the XsBoolean representing the value of the field
	 *
	 * @throws OMRuntimeException
	 */
	public void createLastEvaluationT_RejectRequest(XsBoolean valX) throws OMRuntimeException {
		final String METHOD = "createLastEvaluationT_RejectRequest(XsBoolean value)";
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");

		Long current = null;

		// An SQLException is logged at FINE and rethrown wrapped in OMRuntimeException, so callers
		// see only the runtime type.
		try {
			current = mpm.findKpiLastEvalByPrimaryKey("LE_REJECTREQUEST", "TRIGGER_LAST_EVALUATION", "KCT_KPI_TRIGGER_20080730120502");
		} catch (SQLException sql) {
			if (logger.isLoggable(WsLevel.FINE)) logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception=" + sql.toString());
			throw new OMRuntimeException(sql);
		}

		// An existing row is left as it is, even when valX differs from the stored value. Use the
		// setter to change it.
		if (current != null) {
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "LE_REJECTREQUEST already exists - therefore no need to create." );
		} else {
			try {
				// The boolean is stored as a Long, 1 for true and 0 for false. This is the same
				// encoding the getter reads back.
				mpm.addKpiTriggerField("LE_REJECTREQUEST", new Long(valX.toBoolean()?1:0), "KCT_KPI_TRIGGER_20080730120502");
			} catch (SQLException sql) {
				if (logger.isLoggable(WsLevel.FINE)) logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception=" + sql.toString());
				throw new OMRuntimeException(sql);
			}
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Added LE_REJECTREQUEST value=" + new Long(valX.toBoolean()?1:0));
		}

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
	}

	/**
	 * Sets the value of the trigger field LE_REJECTREQUEST 
	 *
	 * @param     valX the XsBoolean representing the value of the field
	 *
	 * @throws OMRuntimeException
	 */
	@Override
	public void setLastEvaluationT_RejectRequest(XsBoolean valX) throws OMRuntimeException {
		final String METHOD = "%=lastEvalSetter%>(XsBoolean value)";
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
		try {
			// Unlike the create method, this writes without first checking that the row exists.
			// True is stored as 1 and false as 0.
			mpm.updateKpiTriggerField("LE_REJECTREQUEST", "TRIGGER_LAST_EVALUATION", new Long(valX.toBoolean()?1:0), "KCT_KPI_TRIGGER_20080730120502");
		} catch (SQLException sql) {
			if (logger.isLoggable(WsLevel.FINE)) logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception=" + sql.toString());
			throw new OMRuntimeException(sql);
		}
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Updated LE_REJECTREQUEST value=" + new Long(valX.toBoolean()?1:0));

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
	}

	/**
	 * Returns the value of the trigger field LE_REJECTREQUEST
	 *
	 * @return     the XsBoolean representing the value of the field
	 *
	 * @throws OMRuntimeException
	 */
	@Override
	public XsBoolean getLastEvaluationT_RejectRequest() throws OMRuntimeException {
		final String METHOD = "getLastEvaluationT_RejectRequest()";
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
		// The result stays false when no row exists, so a field never created reads the same as
		// false.
		XsBoolean ret = new XsBoolean(false); //default value
		try {
			Long value = mpm.findKpiLastEvalByPrimaryKey("LE_REJECTREQUEST", "TRIGGER_LAST_EVALUATION", "KCT_KPI_TRIGGER_20080730120502");
			if (value != null) {
				// Only a stored 1 reads as true. A stored 0, any other number, or an absent row
				// all read as false.
				ret = new XsBoolean(value.intValue() == 1);
			}
		} catch (SQLException sql) {
			if (logger.isLoggable(WsLevel.FINE)) logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception=" + sql.toString());
			throw new OMRuntimeException(sql);
		}

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Found LE_REJECTREQUEST value=" + ret);
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
		return ret;
	}

	/**
	 * Returns the value of the trigger field NE_REJECTREQUEST_1 in XsDateTime
	 *
	 * @return     the XsDateTime representing the value of the field, or the zero
	 *             point in time if the field holds no value
	 *
	 * @throws OMRuntimeException
	 */
	@Override
	public XsDateTime getNextEvalTime_1T_RejectRequest() throws OMRuntimeException {
		final String METHOD = "getNextEvalTime_1T_RejectRequest()";
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");
		XsDateTime ret = null;
		// An SQLException is logged at FINE and rethrown wrapped in OMRuntimeException, so callers
		// see only the runtime type.
		try {
			Timestamp value = mpm.findKpiNextEvalByPrimaryKey("NE_REJECTREQUEST_1",	"TRIGGER_NEXT_EVALUATION", "KCT_KPI_TRIGGER_20080730120502");
			// An empty field comes back as the zero point on the timeline rather than null, so
			// this method never returns null.
			if (value == null) {
				ret = new XsDateTime(new XsInteger(0), XsDuration.ZERO);
			} else {
				ret = new XsDateTime(value);
			}
		} catch (SQLException sql) {
			if (logger.isLoggable(WsLevel.FINE)) logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception=" + sql.toString());
			throw new OMRuntimeException(sql);
		}

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Found NE_REJECTREQUEST_1 value=" + ret);
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
		return ret;
	}

	/**
	 * Sets the value of the trigger field NE_REJECTREQUEST_1 with the XSDateTime value
	 *
	 * @param     time the XsDateTime or NULL
	 *
	 * @throws OMRuntimeException
	 */
	@Override
	public void setNextEvalTime_1T_RejectRequest(XsDateTime time) throws OMRuntimeException {
		final String METHOD = "setNextEvalTime_1T_RejectRequest(XsDateTime time)";
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "start");

		Object param = null;
		// A null time clears the stored value, because it is written as an SQL NULL of type
		// TIMESTAMP.
		if (time != null) {
			// The Timestamp constructor reads this long as milliseconds since the epoch.
			param = new Timestamp(time.getPointOnTimeline().toLong());
		} else {
			param = new SQLNull(Types.TIMESTAMP);
		}

		try {
			mpm.updateKpiTriggerField("NE_REJECTREQUEST_1", "TRIGGER_NEXT_EVALUATION", param, "KCT_KPI_TRIGGER_20080730120502");
		} catch (SQLException sql) {
			if (logger.isLoggable(WsLevel.FINE)) logger.logp(WsLevel.FINE, CLASSNAME, METHOD, "Encountered Exception=" + sql.toString());
			throw new OMRuntimeException(sql);
		}

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "Updated NE_REJECTREQUEST_1 value=" + param);
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, CLASSNAME, METHOD, "end");
	}

}
